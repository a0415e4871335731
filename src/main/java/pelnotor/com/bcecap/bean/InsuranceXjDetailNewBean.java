/*
 * Mutable holder for a richer detail result: message, status and total at the top, and a
 * ResultBean tree with scheme totals, car, service and button data, two ids, part lists and
 * per-supplier reply entries. Data nests from ResultBean to AskReplyInfoBean, then to its
 * PartsInfoBeanX parts, then to each part's AskReplyDetailInfoBean rows. Three small types hold
 * only an askReplyDetailTid, the same field each detail row carries. Every getter returns the
 * stored field and every setter overwrites it without checks. Only AskReplyInfoBean and the types
 * nested in it implement Serializable.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class InsuranceXjDetailNewBean {
    private String message;
    private String status;
    private ResultBean result;
    /**
     * total is stored as given and is not tied to the size of any list below; nothing here keeps
     * them in step.
     */
    private int total;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Not Serializable, unlike AskReplyInfoBean inside it, so Java serialization of a whole
     * ResultBean throws NotSerializableException; only the reply entries can be serialized on
     * their own.
     */
    public static class ResultBean {

        /**
         * These four references are null until set, so a chain such as getCarInfo().getVin()
         * throws NullPointerException if the link was never set.
         */
        private SchemeInfoBean schemeInfo;
        private CarInfoBean carInfo;
        private ServiceInfoBean serviceInfo;
        private ButtonsInfoBean buttonsInfo;
        /**
         * Plain int ids, so a missing value reads as 0 and cannot be told apart from a real 0.
         */
        private int lossListTid;
        private int askListTid;
        /**
         * The three lists are stored by reference with no copy; each is null until set, and an
         * empty list passed in stays empty rather than becoming null.
         */
        private List<OptimizationTidBean> optimizationTid;
        private List<PartsInfoBean> partsInfo;
        private List<AskReplyInfoBean> askReplyInfo;

        public ButtonsInfoBean getButtonsInfo() {
            return buttonsInfo;
        }

        public void setButtonsInfo(ButtonsInfoBean buttonsInfo) {
            this.buttonsInfo = buttonsInfo;
        }

        public SchemeInfoBean getSchemeInfo() {
            return schemeInfo;
        }

        public void setSchemeInfo(SchemeInfoBean schemeInfo) {
            this.schemeInfo = schemeInfo;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public ServiceInfoBean getServiceInfo() {
            return serviceInfo;
        }

        public void setServiceInfo(ServiceInfoBean serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public void setLossListTid(int lossListTid) {
            this.lossListTid = lossListTid;
        }

        public int getAskListTid() {
            return askListTid;
        }

        public void setAskListTid(int askListTid) {
            this.askListTid = askListTid;
        }

        /**
         * Returns the live list, so adding to or removing from it changes this bean's contents
         * directly.
         */
        public List<OptimizationTidBean> getOptimizationTid() {
            return optimizationTid;
        }

        public void setOptimizationTid(List<OptimizationTidBean> optimizationTid) {
            this.optimizationTid = optimizationTid;
        }

        public List<PartsInfoBean> getPartsInfo() {
            return partsInfo;
        }

        public void setPartsInfo(List<PartsInfoBean> partsInfo) {
            this.partsInfo = partsInfo;
        }

        public List<AskReplyInfoBean> getAskReplyInfo() {
            return askReplyInfo;
        }

        public void setAskReplyInfo(List<AskReplyInfoBean> askReplyInfo) {
            this.askReplyInfo = askReplyInfo;
        }

        /**
         * Held as int rather than boolean, so any number can be stored, not only 0 or 1; the bean
         * checks no range, and callers decide what a value means.
         */
        public static class ButtonsInfoBean {

            private int likeLoss;
            private int addLoss;

            public int getLikeLoss() {
                return likeLoss;
            }

            public void setLikeLoss(int likeLoss) {
                this.likeLoss = likeLoss;
            }

            public int getAddLoss() {
                return addLoss;
            }

            public void setAddLoss(int addLoss) {
                this.addLoss = addLoss;
            }
        }

        public static class CarInfoBean {

            private String vehicleName;
            private String vin;
            /**
             * paintNum is a double, so fractional values survive and a whole value such as 3 reads
             * back as 3.0.
             */
            private double carPrice;
            private double paintNum;

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public double getCarPrice() {
                return carPrice;
            }

            public void setCarPrice(double carPrice) {
                this.carPrice = carPrice;
            }

            public double getPaintNum() {
                return paintNum;
            }

            public void setPaintNum(double paintNum) {
                this.paintNum = paintNum;
            }
        }

        public static class ServiceInfoBean {

            /**
             * The field name starts with two capitals; JavaBeans introspection leaves such a name
             * unchanged, so getBCTel and setBCTel are reported as the property BCTel, not bCTel.
             */
            private String BCTel;
            private String serviceID;

            public String getBCTel() {
                return BCTel;
            }

            public void setBCTel(String BCTel) {
                this.BCTel = BCTel;
            }

            public String getServiceID() {
                return serviceID;
            }

            public void setServiceID(String serviceID) {
                this.serviceID = serviceID;
            }
        }

        /**
         * Holds only oeCode and partName; it is a different class from PartsInfoBeanX inside
         * AskReplyInfoBean, which adds an id, image name, prices and reply rows.
         */
        public static class PartsInfoBean {

            private String oeCode;
            private String partName;

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getOeCode() {
                return oeCode;
            }

            public void setOeCode(String oeCode) {
                this.oeCode = oeCode;
            }
        }

        /**
         * Holds a single askReplyDetailTid; MinPartsTidBean and OptimalOriginPartsPriceBean have
         * the same one field but are distinct types, so a list of one cannot be assigned to a list
         * of another.
         */
        public static class OptimizationTidBean {

            private int askReplyDetailTid;

            public int getAskReplyDetailTid() {
                return askReplyDetailTid;
            }

            public void setAskReplyDetailTid(int askReplyDetailTid) {
                this.askReplyDetailTid = askReplyDetailTid;
            }
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so the runtime derives one
         * from the class shape; adding, removing or retyping a member changes it, and earlier
         * serialized forms then fail with InvalidClassException. The List fields are written
         * through whatever List implementation they hold, so that implementation must be
         * serializable too.
         */
        public static class AskReplyInfoBean implements Serializable {

            private String starLevel;
            private int level;
            private int supplierUserTid;
            /**
             * The two prices sit beside the name strings minPriceName and optimalOriginPriceName,
             * but nothing ties a price to its name, so setting one never updates the other.
             */
            private double optimalOriginPrice;
            private String minPriceName;
            private String optimalOriginPriceName;
            private double minPrice;
            /**
             * selectType is an int with no range check and is stored apart from the three boolean
             * flags below; setting it changes none of them, so any agreement between them is up to
             * callers.
             */
            private int selectType;
            /**
             * The accessor pairs isCheck/setCheck, isLowestCheck/setLowestCheck and
             * isOptimalCheck/setOptimalCheck follow the JavaBeans boolean pattern, so
             * introspection reports the properties as check, lowestCheck and optimalCheck, while
             * anything matching by field name sees the is-prefixed names.
             */
            private boolean isCheck;
            private boolean isLowestCheck;
            private boolean isOptimalCheck;
            private List<MinPartsTidBean> minPartsTid;
            private List<OptimalOriginPartsPriceBean> optimalOriginPartsPrice;
            private List<PartsInfoBeanX> partsInfo;

            public String getMinPriceName() {
                return minPriceName;
            }

            public void setMinPriceName(String minPriceName) {
                this.minPriceName = minPriceName;
            }

            public String getOptimalOriginPriceName() {
                return optimalOriginPriceName;
            }

            public void setOptimalOriginPriceName(String optimalOriginPriceName) {
                this.optimalOriginPriceName = optimalOriginPriceName;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public int getSelectType() {
                return selectType;
            }

            public void setSelectType(int selectType) {
                this.selectType = selectType;
            }

            public boolean isLowestCheck() {
                return isLowestCheck;
            }

            public void setLowestCheck(boolean lowestCheck) {
                isLowestCheck = lowestCheck;
            }

            public boolean isOptimalCheck() {
                return isOptimalCheck;
            }

            public void setOptimalCheck(boolean optimalCheck) {
                isOptimalCheck = optimalCheck;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getSupplierUserTid() {
                return supplierUserTid;
            }

            public void setSupplierUserTid(int supplierUserTid) {
                this.supplierUserTid = supplierUserTid;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(double minPrice) {
                this.minPrice = minPrice;
            }

            public double getOptimalOriginPrice() {
                return optimalOriginPrice;
            }

            public void setOptimalOriginPrice(double optimalOriginPrice) {
                this.optimalOriginPrice = optimalOriginPrice;
            }


            public List<MinPartsTidBean> getMinPartsTid() {
                return minPartsTid;
            }

            public void setMinPartsTid(List<MinPartsTidBean> minPartsTid) {
                this.minPartsTid = minPartsTid;
            }

            public List<OptimalOriginPartsPriceBean> getOptimalOriginPartsPrice() {
                return optimalOriginPartsPrice;
            }

            public void setOptimalOriginPartsPrice(List<OptimalOriginPartsPriceBean> optimalOriginPartsPrice) {
                this.optimalOriginPartsPrice = optimalOriginPartsPrice;
            }

            /**
             * Returns the live list of PartsInfoBeanX entries; each entry carries its own list of
             * detail rows, so a full walk goes reply entry, then part, then detail row.
             */
            public List<PartsInfoBeanX> getPartsInfo() {
                return partsInfo;
            }

            public void setPartsInfo(List<PartsInfoBeanX> partsInfo) {
                this.partsInfo = partsInfo;
            }

            public static class MinPartsTidBean implements Serializable {

                private int askReplyDetailTid;

                public int getAskReplyDetailTid() {
                    return askReplyDetailTid;
                }

                public void setAskReplyDetailTid(int askReplyDetailTid) {
                    this.askReplyDetailTid = askReplyDetailTid;
                }
            }

            public static class OptimalOriginPartsPriceBean implements Serializable {

                private int askReplyDetailTid;

                public int getAskReplyDetailTid() {
                    return askReplyDetailTid;
                }

                public void setAskReplyDetailTid(int askReplyDetailTid) {
                    this.askReplyDetailTid = askReplyDetailTid;
                }
            }

            /**
             * Distinct from ResultBean.PartsInfoBean, which holds only oeCode and partName; the
             * two are not interchangeable, and only this one is Serializable.
             */
            public static class PartsInfoBeanX implements Serializable {

                private int partsInfoTid;
                private String oeCode;
                private String partName;
                private String imgFileName;
                /**
                 * The underscore stays in the accessor names getPrice_4s and setPrice_4s, so the
                 * bean property name is price_4s.
                 */
                private double price_4s;
                private double woodenPrice;
                private List<AskReplyDetailInfoBean> askReplyDetailInfo;

                public int getPartsInfoTid() {
                    return partsInfoTid;
                }

                public void setPartsInfoTid(int partsInfoTid) {
                    this.partsInfoTid = partsInfoTid;
                }

                public String getOeCode() {
                    return oeCode;
                }

                public void setOeCode(String oeCode) {
                    this.oeCode = oeCode;
                }

                public String getPartName() {
                    return partName;
                }

                public void setPartName(String partName) {
                    this.partName = partName;
                }

                public String getImgFileName() {
                    return imgFileName;
                }

                public void setImgFileName(String imgFileName) {
                    this.imgFileName = imgFileName;
                }

                public double getPrice_4s() {
                    return price_4s;
                }

                public void setPrice_4s(double price_4s) {
                    this.price_4s = price_4s;
                }

                public double getWoodenPrice() {
                    return woodenPrice;
                }

                public void setWoodenPrice(double woodenPrice) {
                    this.woodenPrice = woodenPrice;
                }

                public List<AskReplyDetailInfoBean> getAskReplyDetailInfo() {
                    return askReplyDetailInfo;
                }

                public void setAskReplyDetailInfo(List<AskReplyDetailInfoBean> askReplyDetailInfo) {
                    this.askReplyDetailInfo = askReplyDetailInfo;
                }

                /**
                 * One detail row under a part. Its fields are declared in two groups around the
                 * first accessors, which changes nothing here because no field has an initializer;
                 * every field starts at its default.
                 */
                public static class AskReplyDetailInfoBean implements Serializable {

                    private String factory;
                    /**
                     * Follows the same is-prefix pattern as in AskReplyInfoBean: isCheck() and
                     * setCheck() expose it as the property check.
                     */
                    private boolean isCheck;
                    private int originSort;

                    public int getOriginSort() {
                        return originSort;
                    }

                    public void setOriginSort(int originSort) {
                        this.originSort = originSort;
                    }

                    public String getFactory() {
                        return factory;
                    }

                    public void setFactory(String factory) {
                        this.factory = factory;
                    }

                    public boolean isCheck() {
                        return isCheck;
                    }

                    public void setCheck(boolean check) {
                        isCheck = check;
                    }

                    private int askReplyDetailTid;
                    private String origin;
                    /**
                     * Stored as double like the other prices, so 19.99 is held as the nearest
                     * binary value and exact equality tests on prices can fail.
                     */
                    private double partPrice;
                    private String needGoodRemark;
                    private String needGoodType;
                    /**
                     * These three flags are ints, not booleans, so the accessors are getIsLowest
                     * and the like and the properties keep the is prefix (isLowest); any number is
                     * accepted, and callers decide what each value means.
                     */
                    private int isLowest;
                    private int isOptimal;
                    private int isGoodPlan;

                    /**
                     * indate is kept as a raw String with no parsing, so its format is whatever
                     * the setter received, and comparing two values compares text, not time.
                     */
                    private String indate;

                    public String getIndate() {
                        return indate;
                    }

                    public void setIndate(String indate) {
                        this.indate = indate;
                    }

                    public int getAskReplyDetailTid() {
                        return askReplyDetailTid;
                    }

                    public void setAskReplyDetailTid(int askReplyDetailTid) {
                        this.askReplyDetailTid = askReplyDetailTid;
                    }

                    public String getOrigin() {
                        return origin;
                    }

                    public void setOrigin(String origin) {
                        this.origin = origin;
                    }

                    public double getPartPrice() {
                        return partPrice;
                    }

                    public void setPartPrice(double partPrice) {
                        this.partPrice = partPrice;
                    }

                    public String getNeedGoodRemark() {
                        return needGoodRemark;
                    }

                    public void setNeedGoodRemark(String needGoodRemark) {
                        this.needGoodRemark = needGoodRemark;
                    }

                    public String getNeedGoodType() {
                        return needGoodType;
                    }

                    public void setNeedGoodType(String needGoodType) {
                        this.needGoodType = needGoodType;
                    }

                    public int getIsLowest() {
                        return isLowest;
                    }

                    public void setIsLowest(int isLowest) {
                        this.isLowest = isLowest;
                    }

                    public int getIsOptimal() {
                        return isOptimal;
                    }

                    public void setIsOptimal(int isOptimal) {
                        this.isOptimal = isOptimal;
                    }

                    public int getIsGoodPlan() {
                        return isGoodPlan;
                    }

                    public void setIsGoodPlan(int isGoodPlan) {
                        this.isGoodPlan = isGoodPlan;
                    }
                }
            }
        }

        /**
         * Wraps two figure sets, OptimizationBean and SelectionBean, with identical fields; they
         * are separate classes, so copying one into the other means copying each of the five
         * values.
         */
        public static class SchemeInfoBean {
            private OptimizationBean optimization;
            private SelectionBean selection;

            public OptimizationBean getOptimization() {
                return optimization;
            }

            public void setOptimization(OptimizationBean optimization) {
                this.optimization = optimization;
            }

            public SelectionBean getSelection() {
                return selection;
            }

            public void setSelection(SelectionBean selection) {
                this.selection = selection;
            }

            public static class OptimizationBean {

                /**
                 * partCount is an int, the amounts are doubles and rate is a String, so any
                 * arithmetic on rate needs parsing first; Double.parseDouble throws
                 * NumberFormatException on non-numeric text and NullPointerException when rate was
                 * never set.
                 */
                private int partCount;
                private double partAmount;
                /**
                 * Each amount is stored on its own; nothing computes allAmount from partAmount or
                 * keeps incomeAmount in step, so each must be set separately.
                 */
                private double allAmount;
                private double incomeAmount;
                private String rate;

                public int getPartCount() {
                    return partCount;
                }

                public void setPartCount(int partCount) {
                    this.partCount = partCount;
                }

                public double getPartAmount() {
                    return partAmount;
                }

                public void setPartAmount(double partAmount) {
                    this.partAmount = partAmount;
                }

                public double getAllAmount() {
                    return allAmount;
                }

                public void setAllAmount(double allAmount) {
                    this.allAmount = allAmount;
                }

                public double getIncomeAmount() {
                    return incomeAmount;
                }

                public void setIncomeAmount(double incomeAmount) {
                    this.incomeAmount = incomeAmount;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }

            public static class SelectionBean {

                /**
                 * Same five fields and types as OptimizationBean, and rate here is likewise a
                 * String that must be parsed before arithmetic.
                 */
                private int partCount;
                private double partAmount;
                private double allAmount;
                private double incomeAmount;
                private String rate;

                public int getPartCount() {
                    return partCount;
                }

                public void setPartCount(int partCount) {
                    this.partCount = partCount;
                }

                public double getPartAmount() {
                    return partAmount;
                }

                public void setPartAmount(double partAmount) {
                    this.partAmount = partAmount;
                }

                public double getAllAmount() {
                    return allAmount;
                }

                public void setAllAmount(double allAmount) {
                    this.allAmount = allAmount;
                }

                public double getIncomeAmount() {
                    return incomeAmount;
                }

                public void setIncomeAmount(double incomeAmount) {
                    this.incomeAmount = incomeAmount;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }
        }
    }
}
