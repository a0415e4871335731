/*
 * Holds one parsed response as a tree of mutable beans. At the top are a success flag and a list
 * of DataBean entries. Each entry groups one CartypeBean, one PlanBean holding two plan summaries
 * of identical shape, a list of PartsBean items with their PartsdetailBean rows, and a list of
 * GysBean entries with their GysdetailBean rows. No method computes anything: each getter returns
 * the stored field and each setter overwrites it, so the object graph is the only shared state,
 * and list getters hand out the very list their setter received. Fields read before any setter
 * runs hold Java defaults (false, 0, 0.0 or null).
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder, and it does not implement Serializable, so passing it to
 * ObjectOutputStream.writeObject throws NotSerializableException even though some nested types are
 * serializable; only PartsBean, PartsdetailBean, GysBean and GysdetailBean can be written that way
 * on their own.
 */
public class XunjiaNewBean {

    /**
     * Defaults to false, so an instance built without calling setSuccess reads as unsuccessful;
     * nothing in this class ties the flag to whether data is set or empty.
     */
    private boolean success;
    /**
     * Stays null until setData runs, and a null list and an empty list are different states here,
     * so a loop over getData() needs a null check to cover the first.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the list itself rather than a copy, so adding or removing entries through the result
     * changes what this bean holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as given, so later changes the caller makes to that list show
     * through getData, and passing null puts the field back to its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of data, bundling four independent references; the class itself holds no link
     * between a part, a gys entry and the cartype beyond the string fields the rows carry, such as
     * asklist_tid.
     */
    public static class DataBean {

        /**
         * Each of these four references starts null and is set on its own, so a DataBean can carry
         * a cartype with no plan, or parts with no gys list, and readers have to check each one
         * separately.
         */
        private CartypeBean cartype;
        private PlanBean plan;
        private List<PartsBean> parts;
        private List<GysBean> gys;

        public CartypeBean getCartype() {
            return cartype;
        }

        public void setCartype(CartypeBean cartype) {
            this.cartype = cartype;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        /**
         * Same reference that setParts stored; elements modified through it are the ones any other
         * holder of this DataBean sees.
         */
        public List<PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        /**
         * Returns the stored gys list without copying; it is null if setGys was never called.
         */
        public List<GysBean> getGys() {
            return gys;
        }

        public void setGys(List<GysBean> gys) {
            this.gys = gys;
        }

        /**
         * Flat record of scalar values that, unlike the part and gys branches, does not implement
         * Serializable. Its int and double fields default to 0 and 0.0, which cannot be told apart
         * from an explicit zero, while its String fields default to null.
         */
        public static class CartypeBean {

            /**
             * The field name begins with an upper-case letter while its accessors are
             * getIsNeedInvoice and setIsNeedInvoice, so code that reads fields by reflection sees
             * the name IsNeedInvoice, whereas code going through the accessors sees the property
             * isNeedInvoice; IsReplyAskList below follows the same pattern.
             */
            private int IsNeedInvoice;
            private int IsReplyAskList;
            /**
             * An int with no range check, so any value, including negatives, is stored as given
             * and 0 is also what an unset instance returns.
             */
            private int status;
            private int coty;
            private String policy;
            /**
             * The three rate fields (rate here, ycrate and pprate further down) are plain doubles
             * with no bounds, so NaN, negatives or values above 1 are all accepted by their
             * setters.
             */
            private double rate;
            private String repair_depot;
            /**
             * Amounts here are binary doubles, so sums carry rounding error; for example 0.1 + 0.2
             * yields 0.30000000000000004, so totals built from these fields need rounding before
             * display or exact comparison.
             */
            private double carprice;
            private String groupname;
            private String catalog;
            private String pl;
            private String gearbox;
            private String engineStyle;
            private String vin;
            private String orderid;
            private String brandname;
            private String model;
            /**
             * Held as a String, so whatever format the value arrives in is kept verbatim; any
             * ordering or comparison done on it directly is plain text comparison.
             */
            private String ttime;
            private String username;
            private String city;
            private double ycrate;
            private String cph;
            private String repair_depot_username;
            /**
             * An int, so the largest value it can hold is 2147483647; the default 0 is what a bean
             * whose setter never ran reports.
             */
            private int bjdid;
            private double income;
            private String licenseno;
            /**
             * Stored as an int rather than a boolean, so the setter accepts any integer, not only
             * 0 and 1, and a reader must decide how to treat other values.
             */
            private int isCanUpdateBjd;
            /**
             * Like the other double fields in this class, starts at 0.0 and is replaced wholesale
             * by its setter; no field here is derived from another, so changing bjdPartsAmount
             * leaves income, other_amount and surplusvalue untouched.
             */
            private double bjdPartsAmount;
            private double paint_num;
            private double other_amount;
            private double pprate;
            private double surplusvalue;
            private String remark1;

            /**
             * The accessors in this class appear in a different order from the field declarations;
             * the order has no effect on behaviour because every pair reads or writes exactly its
             * own field.
             */
            public int getBjdid() {
                return bjdid;
            }

            public void setBjdid(int bjdid) {
                this.bjdid = bjdid;
            }

            public double getBjdPartsAmount() {
                return bjdPartsAmount;
            }

            public void setBjdPartsAmount(double bjdPartsAmount) {
                this.bjdPartsAmount = bjdPartsAmount;
            }

            public double getIncome() {
                return income;
            }

            public void setIncome(double income) {
                this.income = income;
            }

            public String getLicenseno() {
                return licenseno;
            }

            public void setLicenseno(String licenseno) {
                this.licenseno = licenseno;
            }

            public double getCarprice() {
                return carprice;
            }

            public void setCarprice(double carprice) {
                this.carprice = carprice;
            }

            public double getPaint_num() {
                return paint_num;
            }

            public void setPaint_num(double paint_num) {
                this.paint_num = paint_num;
            }

            public int getIsCanUpdateBjd() {
                return isCanUpdateBjd;
            }

            public void setIsCanUpdateBjd(int isCanUpdateBjd) {
                this.isCanUpdateBjd = isCanUpdateBjd;
            }

            public double getSurplusvalue() {
                return surplusvalue;
            }

            public void setSurplusvalue(double surplusvalue) {
                this.surplusvalue = surplusvalue;
            }

            public String getRemark1() {
                return remark1;
            }

            public void setRemark1(String remark1) {
                this.remark1 = remark1;
            }

            public double getOther_amount() {
                return other_amount;
            }

            public void setOther_amount(double other_amount) {
                this.other_amount = other_amount;
            }

            public double getYcrate() {
                return ycrate;
            }

            public void setYcrate(double ycrate) {
                this.ycrate = ycrate;
            }

            public double getPprate() {
                return pprate;
            }

            public void setPprate(double pprate) {
                this.pprate = pprate;
            }

            public String getCph() {
                return cph;
            }

            public void setCph(String cph) {
                this.cph = cph;
            }

            public String getRepair_depot_username() {
                return repair_depot_username;
            }

            public void setRepair_depot_username(String repair_depot_username) {
                this.repair_depot_username = repair_depot_username;
            }

            public String getTtime() {
                return ttime;
            }

            public void setTtime(String ttime) {
                this.ttime = ttime;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getCatalog() {
                return catalog;
            }

            public void setCatalog(String catalog) {
                this.catalog = catalog;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public String getPl() {
                return pl;
            }

            public void setPl(String pl) {
                this.pl = pl;
            }

            public String getGearbox() {
                return gearbox;
            }

            public void setGearbox(String gearbox) {
                this.gearbox = gearbox;
            }

            public String getEngineStyle() {
                return engineStyle;
            }

            public void setEngineStyle(String engineStyle) {
                this.engineStyle = engineStyle;
            }

            public int getCoty() {
                return coty;
            }

            public void setCoty(int coty) {
                this.coty = coty;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public String getRepair_depot() {
                return repair_depot;
            }

            public void setRepair_depot(String repair_depot) {
                this.repair_depot = repair_depot;
            }

            public String getPolicy() {
                return policy;
            }

            public void setPolicy(String policy) {
                this.policy = policy;
            }

            /**
             * Accessor for the upper-case field IsNeedInvoice; the parameter in the setter shares
             * the field's exact name, which is why the assignment needs this. to reach the field.
             */
            public int getIsNeedInvoice() {
                return IsNeedInvoice;
            }

            public void setIsNeedInvoice(int IsNeedInvoice) {
                this.IsNeedInvoice = IsNeedInvoice;
            }

            public int getIsReplyAskList() {
                return IsReplyAskList;
            }

            public void setIsReplyAskList(int IsReplyAskList) {
                this.IsReplyAskList = IsReplyAskList;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Holds two plan summaries, goodPlan and nowPlan, both null until set. Their nested types
         * have identical field sets but are distinct classes, so a GoodPlanBean cannot be assigned
         * to nowPlan, and copying between them means going field by field.
         */
        public static class PlanBean {

            private GoodPlanBean goodPlan;
            private NowPlanBean nowPlan;

            public GoodPlanBean getGoodPlan() {
                return goodPlan;
            }

            public void setGoodPlan(GoodPlanBean goodPlan) {
                this.goodPlan = goodPlan;
            }

            public NowPlanBean getNowPlan() {
                return nowPlan;
            }

            public void setNowPlan(NowPlanBean nowPlan) {
                this.nowPlan = nowPlan;
            }

            /**
             * Five numeric totals plus a row list; none of the totals is computed from
             * partsTidList, so setting the list leaves partsAmount, partsCount and the others
             * unchanged.
             */
            public static class GoodPlanBean {

                /**
                 * No range is enforced, so a grossRate of 0.0 may mean either an explicit zero or
                 * a bean whose setter was never called.
                 */
                private double grossRate;
                private double partsAmount;
                /**
                 * A count held as a double, so a value of 3 is stored as 3.0 and string
                 * concatenation produces "3.0"; showing it as a whole number needs a cast or
                 * explicit formatting.
                 */
                private double partsCount;
                private double lossAmount;
                private double lossIncome;
                /**
                 * Null until setPartsTidList runs; the element type is the PartsTidListBean nested
                 * in this class, not the one nested in NowPlanBean.
                 */
                private List<PartsTidListBean> partsTidList;

                public double getPartsCount() {
                    return partsCount;
                }

                public void setPartsCount(double partsCount) {
                    this.partsCount = partsCount;
                }

                public double getPartsAmount() {
                    return partsAmount;
                }

                public void setPartsAmount(double partsAmount) {
                    this.partsAmount = partsAmount;
                }

                public double getLossAmount() {
                    return lossAmount;
                }

                public void setLossAmount(double lossAmount) {
                    this.lossAmount = lossAmount;
                }

                public double getLossIncome() {
                    return lossIncome;
                }

                public void setLossIncome(double lossIncome) {
                    this.lossIncome = lossIncome;
                }

                public double getGrossRate() {
                    return grossRate;
                }

                public void setGrossRate(double grossRate) {
                    this.grossRate = grossRate;
                }

                public List<PartsTidListBean> getPartsTidList() {
                    return partsTidList;
                }

                public void setPartsTidList(List<PartsTidListBean> partsTidList) {
                    this.partsTidList = partsTidList;
                }

                /**
                 * Distinct from NowPlanBean.PartsTidListBean despite sharing the simple name and
                 * the same fields. Inside GoodPlanBean the unqualified name resolves to this
                 * class, while code elsewhere must write GoodPlanBean.PartsTidListBean or import
                 * it explicitly to pick it.
                 */
                public static class PartsTidListBean {

                    private String pname;
                    private String level_type;
                    private String orderid;
                    private String oecode;
                    /**
                     * The accessor pair for this field is spelled getAslist_tid and setAslist_tid,
                     * so callers must use that spelling; accessor-based tooling sees a property
                     * named aslist_tid, while code that reads fields directly sees asklist_tid.
                     */
                    private String asklist_tid;
                    private String origin;
                    /**
                     * price is a double in these plan rows, whereas the PartsdetailBean and
                     * GysdetailBean rows carry their prices as the Strings price1 and price2, so
                     * moving values between them needs a conversion.
                     */
                    private double price;

                    public String getAslist_tid() {
                        return asklist_tid;
                    }

                    /**
                     * The assignment needs no this. because the parameter aslist_tid is spelled
                     * differently from the field asklist_tid, so the name is not shadowed.
                     */
                    public void setAslist_tid(String aslist_tid) {
                        asklist_tid = aslist_tid;
                    }

                    public String getOrderid() {
                        return orderid;
                    }

                    public void setOrderid(String orderid) {
                        this.orderid = orderid;
                    }


                    public String getPname() {
                        return pname;
                    }

                    public void setPname(String pname) {
                        this.pname = pname;
                    }



                    public String getOecode() {
                        return oecode;
                    }

                    public void setOecode(String oecode) {
                        this.oecode = oecode;
                    }

                    public String getLevel_type() {
                        return level_type;
                    }

                    public void setLevel_type(String level_type) {
                        this.level_type = level_type;
                    }


                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public String getOrigin() {
                        return origin;
                    }

                    public void setOrigin(String origin) {
                        this.origin = origin;
                    }
                }
            }

            /**
             * Same fields as GoodPlanBean, declared in a different order; declaration order has no
             * effect on access by name, but the two types stay unrelated, so neither can stand in
             * for the other.
             */
            public static class NowPlanBean {

                private double grossRate;
                private double lossAmount;
                private double lossIncome;
                private double partsAmount;
                /**
                 * Like the field in GoodPlanBean, a count stored as a double, so 5 reads back as
                 * 5.0.
                 */
                private double partsCount;
                /**
                 * Element type is NowPlanBean.PartsTidListBean; a list built for GoodPlanBean will
                 * not compile here without converting each element.
                 */
                private List<PartsTidListBean> partsTidList;

                public double getPartsCount() {
                    return partsCount;
                }

                public void setPartsCount(double partsCount) {
                    this.partsCount = partsCount;
                }

                public double getPartsAmount() {
                    return partsAmount;
                }

                public void setPartsAmount(double partsAmount) {
                    this.partsAmount = partsAmount;
                }

                public double getLossAmount() {
                    return lossAmount;
                }

                public void setLossAmount(double lossAmount) {
                    this.lossAmount = lossAmount;
                }

                public double getLossIncome() {
                    return lossIncome;
                }

                public void setLossIncome(double lossIncome) {
                    this.lossIncome = lossIncome;
                }

                public double getGrossRate() {
                    return grossRate;
                }

                public void setGrossRate(double grossRate) {
                    this.grossRate = grossRate;
                }

                public List<PartsTidListBean> getPartsTidList() {
                    return partsTidList;
                }

                public void setPartsTidList(List<PartsTidListBean> partsTidList) {
                    this.partsTidList = partsTidList;
                }

                /**
                 * Second class with this simple name; from outside NowPlanBean it must be written
                 * NowPlanBean.PartsTidListBean to avoid picking up the one nested in GoodPlanBean.
                 */
                public static class PartsTidListBean {

                    /**
                     * As in the GoodPlanBean row, the accessors for this field are getAslist_tid
                     * and setAslist_tid, spelled differently from the field.
                     */
                    private String asklist_tid;
                    private String orderid;
                    private String pname;
                    private String oecode;
                    private String level_type;
                    /**
                     * Double price, default 0.0, accepted as given by setPrice with no rounding or
                     * sign check.
                     */
                    private double price;
                    private String origin;

                    public String getAslist_tid() {
                        return asklist_tid;
                    }

                    /**
                     * Parameter and field names differ, so the bare assignment writes the field
                     * without needing this.
                     */
                    public void setAslist_tid(String aslist_tid) {
                        asklist_tid = aslist_tid;
                    }

                    public String getOrderid() {
                        return orderid;
                    }

                    public void setOrderid(String orderid) {
                        this.orderid = orderid;
                    }

                    public String getPname() {
                        return pname;
                    }

                    public void setPname(String pname) {
                        this.pname = pname;
                    }

                    public String getOecode() {
                        return oecode;
                    }

                    public void setOecode(String oecode) {
                        this.oecode = oecode;
                    }

                    public String getLevel_type() {
                        return level_type;
                    }

                    public void setLevel_type(String level_type) {
                        this.level_type = level_type;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public String getOrigin() {
                        return origin;
                    }

                    public void setOrigin(String origin) {
                        this.origin = origin;
                    }
                }
            }
        }

        /**
         * Serializable part record. Because it is a static nested class it carries no hidden
         * reference to an enclosing DataBean, so serializing it writes only its own fields. No
         * serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
         * removing or retyping a field makes previously serialized bytes fail with
         * InvalidClassException.
         */
        public static class PartsBean implements Serializable{

            private String oecode;
            private String pname;
            private String brandname;
            /**
             * Package-private rather than private, so any class in pelnotor.com.bcecap.bean can
             * read or write it directly without going through setCheck. It defaults to false and,
             * not being transient, is written out with the rest of the part.
             */
            boolean isCheck;
            /**
             * Field name starts upper case; serializing this bean also requires the runtime list
             * class to be serializable, which ArrayList is, otherwise writeObject throws
             * NotSerializableException.
             */
            private List<String> PathList;
            private String loadnum;
            private String filename;
            private String remark;
            private String hkscode;
            private String npjbh;
            private String img1;
            private String img2;
            /**
             * A String here, while GysdetailBean holds a field of the same name as an int, so
             * copying between the two needs a conversion such as Integer.parseInt, which throws
             * NumberFormatException on null or non-numeric text.
             */
            private String isNeedCheckOecode;
            private String partRemark;
            /**
             * Each element is a PartsdetailBean, which is itself Serializable, so the whole list
             * can be written along with the part as long as the list implementation is
             * serializable.
             */
            private List<PartsdetailBean> partsdetail;
            /**
             * Package-private like isCheck and false by default; through isFirstSend and
             * setFirstSend, JavaBeans tooling sees it as a property named firstSend.
             */
            boolean FirstSend;

            /**
             * The only constructor, so new PartsBean() does not compile and every instance starts
             * with just pname set, which may be null if null is passed. Java deserialization does
             * not run this constructor; it restores the fields directly from the stream.
             */
            public PartsBean(String pn) {
                pname = pn;
            }

            public List<String> getPathList() {
                return PathList;
            }

            /**
             * The parameter pathList differs in case from the field PathList, so the bare
             * assignment writes the field; the list is kept by reference, not copied.
             */
            public void setPathList(List<String> pathList) {
                PathList = pathList;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Named setCheck with parameter check, so together with isCheck() the JavaBeans
             * property name is check rather than isCheck.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * Reads the package-private field; code in the same package may have changed it
             * without calling setFirstSend.
             */
            public boolean isFirstSend() {
                return FirstSend;
            }

            public void setFirstSend(boolean FirstSend) {
                this.FirstSend = FirstSend;
            }


            public String getOecode() {
                return oecode;
            }

            public void setOecode(String oecode) {
                this.oecode = oecode;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getHkscode() {
                return hkscode;
            }

            public void setHkscode(String hkscode) {
                this.hkscode = hkscode;
            }

            public String getLoadnum() {
                return loadnum;
            }

            public void setLoadnum(String loadnum) {
                this.loadnum = loadnum;
            }

            public String getNpjbh() {
                return npjbh;
            }

            public void setNpjbh(String npjbh) {
                this.npjbh = npjbh;
            }


            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getImg1() {
                return img1;
            }

            public void setImg1(String img1) {
                this.img1 = img1;
            }

            public String getImg2() {
                return img2;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getIsNeedCheckOecode() {
                return isNeedCheckOecode;
            }

            public void setIsNeedCheckOecode(String isNeedCheckOecode) {
                this.isNeedCheckOecode = isNeedCheckOecode;
            }

            public String getPartRemark() {
                return partRemark;
            }

            public void setPartRemark(String partRemark) {
                this.partRemark = partRemark;
            }

            public List<PartsdetailBean> getPartsdetail() {
                return partsdetail;
            }

            public void setPartsdetail(List<PartsdetailBean> partsdetail) {
                this.partsdetail = partsdetail;
            }

            /**
             * Serializable row nested under a part; like PartsBean it declares no
             * serialVersionUID, so changing its fields changes the computed one and breaks reading
             * earlier serialized data.
             */
            public static class PartsdetailBean implements Serializable {

                /**
                 * Plain ints with no range checks, so negative values for daysremain or any
                 * integer for isaddcart are stored as given; 0 is also the unset default.
                 */
                private int isaddcart;
                private int daysremain;
                private String gysname;
                private String gyscode;
                private String gystel;
                /**
                 * Prices are Strings here, so arithmetic on them needs parsing first, and
                 * Double.parseDouble throws NumberFormatException on empty or non-numeric text.
                 */
                private String price1;
                private String price2;
                /**
                 * Typed as Object, so writing the enclosing PartsBean with Java serialization
                 * succeeds only if the runtime values are serializable (a String is); any other
                 * value makes writeObject throw NotSerializableException.
                 */
                private Object img1;
                private Object img2;
                private String origin;
                private String level_type;
                private String asklist_tid;
                private String ask_remark;
                private String anonymity;
                private String user_id;
                private String ask_remark1;
                private String ask_remark2;
                /**
                 * Fields beginning with an upper-case letter; their setters take lower-case
                 * parameters (memo1, memo2), so the assignments reach the fields without this.
                 */
                private String Memo1;
                private String Memo2;
                private String origin1;
                private String submitoriginYC;
                private String submitoriginPP;
                private String submitpricePP;
                private String submitpriceYC;
                /**
                 * IsUnSaleParts is an int flag, so any integer is accepted, and its setter
                 * parameter isUnSaleParts differs from the field only in the case of its first
                 * letter.
                 */
                private int IsUnSaleParts;
                /**
                 * A double fee defaulting to 0.0; it lives only on this row and is not added into
                 * any amount elsewhere in these beans.
                 */
                private double WoodenFrameFee;
                /**
                 * Same name as CartypeBean.status but a separate field; setting one does not touch
                 * the other.
                 */
                private int status;

                public double getWoodenFrameFee() {
                    return WoodenFrameFee;
                }

                public void setWoodenFrameFee(double woodenFrameFee) {
                    WoodenFrameFee = woodenFrameFee;
                }

                public int getIsUnSaleParts() {
                    return IsUnSaleParts;
                }

                public void setIsUnSaleParts(int isUnSaleParts) {
                    IsUnSaleParts = isUnSaleParts;
                }

                public String getAsk_remark1() {
                    return ask_remark1;
                }

                public void setAsk_remark1(String ask_remark1) {
                    this.ask_remark1 = ask_remark1;
                }

                public String getAsk_remark2() {
                    return ask_remark2;
                }

                public void setAsk_remark2(String ask_remark2) {
                    this.ask_remark2 = ask_remark2;
                }

                public String getMemo1() {
                    return Memo1;
                }

                public void setMemo1(String memo1) {
                    Memo1 = memo1;
                }

                public String getMemo2() {
                    return Memo2;
                }

                public void setMemo2(String memo2) {
                    Memo2 = memo2;
                }

                public String getOrigin1() {
                    return origin1;
                }

                public void setOrigin1(String origin1) {
                    this.origin1 = origin1;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getGyscode() {
                    return gyscode;
                }

                public void setGyscode(String gyscode) {
                    this.gyscode = gyscode;
                }

                public String getGysname() {
                    return gysname;
                }

                public void setGysname(String gysname) {
                    this.gysname = gysname;
                }

                public String getGystel() {
                    return gystel;
                }

                public void setGystel(String gystel) {
                    this.gystel = gystel;
                }

                public String getPrice1() {
                    return price1;
                }

                public void setPrice1(String price1) {
                    this.price1 = price1;
                }

                public String getPrice2() {
                    return price2;
                }

                public void setPrice2(String price2) {
                    this.price2 = price2;
                }

                /**
                 * Returns the stored Object without any cast, so callers must check its runtime
                 * type before treating it as a String or anything else.
                 */
                public Object getImg1() {
                    return img1;
                }

                public void setImg1(Object img1) {
                    this.img1 = img1;
                }

                public Object getImg2() {
                    return img2;
                }

                public void setImg2(Object img2) {
                    this.img2 = img2;
                }

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public String getAsklist_tid() {
                    return asklist_tid;
                }

                public void setAsklist_tid(String asklist_tid) {
                    this.asklist_tid = asklist_tid;
                }

                public String getAsk_remark() {
                    return ask_remark;
                }

                public void setAsk_remark(String ask_remark) {
                    this.ask_remark = ask_remark;
                }

                public String getSubmitoriginYC() {
                    return submitoriginYC;
                }

                public void setSubmitoriginYC(String submitoriginYC) {
                    this.submitoriginYC = submitoriginYC;
                }

                public String getSubmitpriceYC() {
                    return submitpriceYC;
                }

                public void setSubmitpriceYC(String submitpriceYC) {
                    this.submitpriceYC = submitpriceYC;
                }

                public String getSubmitoriginPP() {
                    return submitoriginPP;
                }

                public void setSubmitoriginPP(String submitoriginPP) {
                    this.submitoriginPP = submitoriginPP;
                }

                public String getSubmitpricePP() {
                    return submitpricePP;
                }

                public void setSubmitpricePP(String submitpricePP) {
                    this.submitpricePP = submitpricePP;
                }

                public String getAnonymity() {
                    return anonymity;
                }

                public void setAnonymity(String anonymity) {
                    this.anonymity = anonymity;
                }

                public String getLevel_type() {
                    return level_type;
                }

                public void setLevel_type(String level_type) {
                    this.level_type = level_type;
                }

                public int getIsaddcart() {
                    return isaddcart;
                }

                public void setIsaddcart(int isaddcart) {
                    this.isaddcart = isaddcart;
                }

                public int getDaysremain() {
                    return daysremain;
                }

                public void setDaysremain(int daysremain) {
                    this.daysremain = daysremain;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

            }
        }

        /**
         * Serializable entry nested in DataBean whose only constructor takes gysname, so there is
         * no no-arg constructor; Java deserialization bypasses it and restores fields from the
         * stream. No serialVersionUID is declared, so structural changes alter the computed one.
         */
        public static class GysBean implements Serializable {

            /**
             * Four independent double amounts, each 0.0 until set; none is derived from gysdetail,
             * so changing the detail rows leaves these totals as they were.
             */
            private double chooseMinAmount;
            private double chooseOriginalFactoryAmount;
            private double chooseMinIncome;
            private double chooseOriginalFactoryIncome;
            private String gysname;
            private String gyscode;
            private String gystel;
            private String user_id;
            private String anonymity;
            /**
             * Private here, unlike the package-private isCheck in PartsBean, so code outside this
             * class can change it only through setCheck.
             */
            private boolean isCheck;
            private String level_type;
            /**
             * Null until setGysdetail runs; each element is a GysdetailBean, which is
             * Serializable, so the list serializes with this bean when its implementation class is
             * serializable.
             */
            private List<GysdetailBean> gysdetail;
            private String brandname;
            /**
             * An int with no fixed set of allowed values enforced here, so any integer passed to
             * setSelectType is kept.
             */
            private int selectType;

            public int getSelectType() {
                return selectType;
            }

            public void setSelectType(int selectType) {
                this.selectType = selectType;
            }

            /**
             * Sets only gysname; every other field keeps its default (null, false or 0) until its
             * setter is called, and a null argument is stored as is.
             */
            public GysBean(String gysname) {
                this.gysname = gysname;

            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getLevel_type() {
                return level_type;
            }

            public void setLevel_type(String level_type) {
                this.level_type = level_type;
            }

            public String getAnonymity() {
                return anonymity;
            }

            public void setAnonymity(String anonymity) {
                this.anonymity = anonymity;
            }

            public String getGysname() {
                return gysname;
            }

            public void setGysname(String gysname) {
                this.gysname = gysname;
            }

            public String getGyscode() {
                return gyscode;
            }

            public void setGyscode(String gyscode) {
                this.gyscode = gyscode;
            }

            public String getGystel() {
                return gystel;
            }

            public void setGystel(String gystel) {
                this.gystel = gystel;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public double getChooseMinAmount() {
                return chooseMinAmount;
            }

            public void setChooseMinAmount(double chooseMinAmount) {
                this.chooseMinAmount = chooseMinAmount;
            }

            public double getChooseOriginalFactoryAmount() {
                return chooseOriginalFactoryAmount;
            }

            public void setChooseOriginalFactoryAmount(double chooseOriginalFactoryAmount) {
                this.chooseOriginalFactoryAmount = chooseOriginalFactoryAmount;
            }

            public double getChooseMinIncome() {
                return chooseMinIncome;
            }

            public void setChooseMinIncome(double chooseMinIncome) {
                this.chooseMinIncome = chooseMinIncome;
            }

            public double getChooseOriginalFactoryIncome() {
                return chooseOriginalFactoryIncome;
            }

            public void setChooseOriginalFactoryIncome(double chooseOriginalFactoryIncome) {
                this.chooseOriginalFactoryIncome = chooseOriginalFactoryIncome;
            }

            public List<GysdetailBean> getGysdetail() {
                return gysdetail;
            }

            public void setGysdetail(List<GysdetailBean> gysdetail) {
                this.gysdetail = gysdetail;
            }

            /**
             * Serializable detail row; several of its names match PartsBean and PartsdetailBean
             * fields but some types differ, such as isNeedCheckOecode as an int and img1 and img2
             * as Strings.
             */
            public static class GysdetailBean implements Serializable {

                /**
                 * An int, so the largest count it can hold is 2147483647, and 0 is both the
                 * default and a valid explicit value.
                 */
                private int count;
                private int daysremain;
                /**
                 * Through isPPCheck and setPPCheck, JavaBeans tooling names this property PPCheck,
                 * because names whose first two letters are upper case are kept as is, whereas
                 * isYcCheck and setYcCheck yield ycCheck.
                 */
                private boolean isPPCheck;
                private boolean isYcCheck;
                private int status;
                private String origin1;
                /**
                 * An int flag like the same-named field in PartsdetailBean; the setter's parameter
                 * differs only in case, so the bare assignment still targets the field.
                 */
                private int IsUnSaleParts;
                private String npjbh;
                /**
                 * Held as an int here but as a String on PartsBean, so values moving between the
                 * two need parsing or formatting.
                 */
                private int isNeedCheckOecode;
                private String hkscode;
                private String filename;
                /**
                 * Strings here, while PartsdetailBean stores img1 and img2 as Object, so assigning
                 * from that row needs a check or cast.
                 */
                private String img2;
                private String img1;
                private String loadnum;
                private String submitoriginYC;
                private String submitpriceYC;
                private String submitoriginPP;
                private String submitpricePP;
                private String partRemark;
                private String remark;
                private String asklist_tid;
                private int isaddcart;
                private String ask_remark1;
                private String ask_remark2;
                private String Memo1;
                private String Memo2;
                private String origin;
                private String pname;
                private String oecode;
                /**
                 * Stored as text, so comparing two rows by price1 directly compares strings, where
                 * "10" sorts before "9"; numeric ordering needs parsing first.
                 */
                private String price1;
                private String price2;
                /**
                 * Upper-case field with a lower-case setter parameter; defaults to 0.0 when the
                 * setter is never called.
                 */
                private double WoodenFrameFee;

                public double getWoodenFrameFee() {
                    return WoodenFrameFee;
                }

                public void setWoodenFrameFee(double woodenFrameFee) {
                    WoodenFrameFee = woodenFrameFee;
                }

                public int getIsUnSaleParts() {
                    return IsUnSaleParts;
                }

                public void setIsUnSaleParts(int isUnSaleParts) {
                    IsUnSaleParts = isUnSaleParts;
                }

                public String getMemo1() {
                    return Memo1;
                }

                public void setMemo1(String memo1) {
                    Memo1 = memo1;
                }

                public String getMemo2() {
                    return Memo2;
                }

                public void setMemo2(String memo2) {
                    Memo2 = memo2;
                }

                public String getAsk_remark2() {
                    return ask_remark2;
                }

                public void setAsk_remark2(String ask_remark2) {
                    this.ask_remark2 = ask_remark2;
                }

                public String getOrigin1() {
                    return origin1;
                }

                public void setOrigin1(String origin1) {
                    this.origin1 = origin1;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public boolean isYcCheck() {
                    return isYcCheck;
                }

                public void setYcCheck(boolean ycCheck) {
                    isYcCheck = ycCheck;
                }

                public boolean isPPCheck() {
                    return isPPCheck;
                }

                /**
                 * The setter parameter PPCheck is spelled differently from the field isPPCheck, so
                 * assigning without this. still writes the field.
                 */
                public void setPPCheck(boolean PPCheck) {
                    isPPCheck = PPCheck;
                }

                public String getOecode() {
                    return oecode;
                }

                public void setOecode(String oecode) {
                    this.oecode = oecode;
                }

                public String getPname() {
                    return pname;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public String getPrice1() {
                    return price1;
                }

                public void setPrice1(String price1) {
                    this.price1 = price1;
                }

                public String getPrice2() {
                    return price2;
                }

                public void setPrice2(String price2) {
                    this.price2 = price2;
                }

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public String getNpjbh() {
                    return npjbh;
                }

                public void setNpjbh(String npjbh) {
                    this.npjbh = npjbh;
                }

                public String getFilename() {
                    return filename;
                }

                public void setFilename(String filename) {
                    this.filename = filename;
                }

                public String getLoadnum() {
                    return loadnum;
                }

                public void setLoadnum(String loadnum) {
                    this.loadnum = loadnum;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getHkscode() {
                    return hkscode;
                }

                public void setHkscode(String hkscode) {
                    this.hkscode = hkscode;
                }

                public String getAsklist_tid() {
                    return asklist_tid;
                }

                public void setAsklist_tid(String asklist_tid) {
                    this.asklist_tid = asklist_tid;
                }

                public String getImg1() {
                    return img1;
                }

                public void setImg1(String img1) {
                    this.img1 = img1;
                }

                public String getImg2() {
                    return img2;
                }

                public void setImg2(String img2) {
                    this.img2 = img2;
                }

                public String getAsk_remark1() {
                    return ask_remark1;
                }

                public void setAsk_remark1(String ask_remark1) {
                    this.ask_remark1 = ask_remark1;
                }

                public int getIsNeedCheckOecode() {
                    return isNeedCheckOecode;
                }

                /**
                 * Takes an int, matching the field here, unlike the String setter of the same name
                 * on PartsBean.
                 */
                public void setIsNeedCheckOecode(int isNeedCheckOecode) {
                    this.isNeedCheckOecode = isNeedCheckOecode;
                }

                public String getPartRemark() {
                    return partRemark;
                }

                public void setPartRemark(String partRemark) {
                    this.partRemark = partRemark;
                }

                public String getSubmitoriginYC() {
                    return submitoriginYC;
                }

                public void setSubmitoriginYC(String submitoriginYC) {
                    this.submitoriginYC = submitoriginYC;
                }

                public String getSubmitpriceYC() {
                    return submitpriceYC;
                }

                public void setSubmitpriceYC(String submitpriceYC) {
                    this.submitpriceYC = submitpriceYC;
                }

                public String getSubmitoriginPP() {
                    return submitoriginPP;
                }

                public void setSubmitoriginPP(String submitoriginPP) {
                    this.submitoriginPP = submitoriginPP;
                }

                public String getSubmitpricePP() {
                    return submitpricePP;
                }

                public void setSubmitpricePP(String submitpricePP) {
                    this.submitpricePP = submitpricePP;
                }

                public int getIsaddcart() {
                    return isaddcart;
                }

                public void setIsaddcart(int isaddcart) {
                    this.isaddcart = isaddcart;
                }

                public int getDaysremain() {
                    return daysremain;
                }

                public void setDaysremain(int daysremain) {
                    this.daysremain = daysremain;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }


}
