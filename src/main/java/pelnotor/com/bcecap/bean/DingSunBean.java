/*
 * Holds a result record made of a success flag and one DataBean, which in turn carries scalar
 * values and three lists of nested rows (ModelImageBean, ModelWorkhourBean, ModelPartsBean). Every
 * member is a plain field with a getter that returns it unchanged and a setter that overwrites it.
 * No method validates, converts or totals anything, so a value read back is exactly the last one
 * set. There is no required call order, and a field that was never set reads as 0, 0.0, false or
 * null according to its type.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * success and data are not tied together: getData returns null until setData is called, even when
 * success is true, and success stays false by default even after data is set.
 */
public class DingSunBean {

    private boolean success;
    private DataBean data;

    /**
     * Uses the is-prefix accessor form for a primitive boolean property, so there is no getSuccess
     * to call.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One flat record holding int values, double amounts and rates, String and Object text fields,
     * and three child lists. Primitive fields read 0 or 0.0 until set, while String, Object and
     * List fields read null, so readers must guard before dereferencing a list or a string.
     */
    public static class DataBean {

        private int ttime;
        /**
         * tid is an int here and in ModelPartsBean but a String in ModelWorkhourBean, so matching
         * ids across these classes needs a conversion in one direction or the other.
         */
        private int tid;
        /**
         * Declared as Object, like cname and brandname, so any runtime type can be stored and
         * readers must check the type before casting; ModelPartsBean keeps its own brandname as a
         * String instead.
         */
        private Object username;
        private String orderid;
        /**
         * Each double amount in this record is stored exactly as set and none is computed from
         * another field or from the child lists, so changing one, such as paint_amount, leaves
         * values like parts_amount or other_amount untouched.
         */
        private double repair_service_amount;
        private String repair_depot;
        private String cph;
        private double surplusvalue;
        private double rate;
        private String type;
        private Object cname;
        private String licenseno;
        private String compensateRemark;
        private String mxcx;
        /**
         * Stored apart from rate and from compensateAmount; no method multiplies this rate by any
         * amount, so every related value has to be set by whoever fills the record.
         */
        private double compensateRate;
        private Object brandname;
        private double manage_price;
        private double paint_num;
        private double workhour_amount;
        private String vin;
        private String otherremark;
        private double paint_amount;
        /**
         * An int, not a boolean, so values other than 0 and 1 can be stored; getIsMortgage returns
         * whatever setIsMortgage received, or 0 if it was never called.
         */
        private int isMortgage;
        private String Certificate;
        private String policy;
        private double carprice;
        private double freight;
        private String payforType;
        private double adjustmoney;
        private double otherfees;
        private int coty;
        private double compensateAmount;
        /**
         * The three lists are held by reference: each setter keeps the caller's list object and
         * each getter hands that same object back, so adding or removing rows through either side
         * changes what the bean holds. Each list is null until set, not an empty list.
         */
        private List<ModelImageBean> model_image;
        private List<ModelWorkhourBean> model_workhour;
        private List<ModelPartsBean> model_parts;
        /**
         * Kept apart from partsIncome and from model_parts; nothing here sums the rows of
         * model_parts into it, so after a row is added this value stays as it was.
         */
        private double parts_amount;
        private double other_amount;

        public double getPartsIncome() {
            return partsIncome;
        }

        public void setPartsIncome(double partsIncome) {
            this.partsIncome = partsIncome;
        }

        /**
         * Declared after its accessors, which Java allows because field order does not affect
         * access. A separate value from parts_amount: setting one leaves the other unchanged.
         */
        private double partsIncome;


        public double getWorkHourAmount() {
            return workHourAmount;
        }

        public void setWorkHourAmount(double workHourAmount) {
            this.workHourAmount = workHourAmount;
        }

        /**
         * A separate field from workhour_amount despite the near-identical name, and each setter
         * writes only its own field. If only setWorkhour_amount(80.0) was called,
         * getWorkHourAmount still returns 0.0.
         */
        private double workHourAmount;

        public double getPaint_amount() {
            return paint_amount;
        }

        public void setPaint_amount(double paint_amount) {
            this.paint_amount = paint_amount;
        }

        public double getAdjustmoney() {
            return adjustmoney;
        }

        public void setAdjustmoney(double adjustmoney) {
            this.adjustmoney = adjustmoney;
        }

        public double getOtherfees() {
            return otherfees;
        }

        public void setOtherfees(double otherfees) {
            this.otherfees = otherfees;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getCertificate() {
            return Certificate;
        }

        /**
         * The parameter is the lower-case certificate, so the bare name Certificate on the left
         * resolves to the field and needs no this qualifier.
         */
        public void setCertificate(String certificate) {
            Certificate = certificate;
        }

        public String getOtherremark() {
            return otherremark;
        }

        public void setOtherremark(String otherremark) {
            this.otherremark = otherremark;
        }

        public double getSurplusvalue() {
            return surplusvalue;
        }

        public void setSurplusvalue(double surplusvalue) {
            this.surplusvalue = surplusvalue;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public String getRepairSubmitType() {
            return repairSubmitType;
        }

        public void setRepairSubmitType(String repairSubmitType) {
            this.repairSubmitType = repairSubmitType;
        }

        /**
         * Declared after its accessors, like partsIncome; a String returned unchanged, and null
         * until set.
         */
        private String repairSubmitType;


        public double getCompensateRate() {
            return compensateRate;
        }

        public void setCompensateRate(double compensateRate) {
            this.compensateRate = compensateRate;
        }

        public double getCompensateAmount() {
            return compensateAmount;
        }

        public void setCompensateAmount(double compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public int getIsMortgage() {
            return isMortgage;
        }

        public void setIsMortgage(int isMortgage) {
            this.isMortgage = isMortgage;
        }

        public String getPayforType() {
            return payforType;
        }

        public void setPayforType(String payforType) {
            this.payforType = payforType;
        }

        public String getCompensateRemark() {
            return compensateRemark;
        }

        public void setCompensateRemark(String compensateRemark) {
            this.compensateRemark = compensateRemark;
        }

        public List<ModelImageBean> getModel_image() {
            return model_image;
        }

        public void setModel_image(List<ModelImageBean> model_image) {
            this.model_image = model_image;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public int getTtime() {
            return ttime;
        }

        public void setTtime(int ttime) {
            this.ttime = ttime;
        }

        public String getLicenseno() {
            return licenseno;
        }

        public void setLicenseno(String licenseno) {
            this.licenseno = licenseno;
        }

        public Object getCname() {
            return cname;
        }

        public void setCname(Object cname) {
            this.cname = cname;
        }

        public Object getBrandname() {
            return brandname;
        }

        public void setBrandname(Object brandname) {
            this.brandname = brandname;
        }

        public String getMxcx() {
            return mxcx;
        }

        public void setMxcx(String mxcx) {
            this.mxcx = mxcx;
        }

        public double getParts_amount() {
            return parts_amount;
        }

        public void setParts_amount(double parts_amount) {
            this.parts_amount = parts_amount;
        }


        public double getCarprice() {
            return carprice;
        }

        public void setCarprice(double carprice) {
            this.carprice = carprice;
        }


        public double getWorkhour_amount() {
            return workhour_amount;
        }

        public void setWorkhour_amount(double workhour_amount) {
            this.workhour_amount = workhour_amount;
        }

        public double getPaint_num() {
            return paint_num;
        }

        public void setPaint_num(double paint_num) {
            this.paint_num = paint_num;
        }

        public double getRepair_service_amount() {
            return repair_service_amount;
        }

        public void setRepair_service_amount(double repair_service_amount) {
            this.repair_service_amount = repair_service_amount;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getRepair_depot() {
            return repair_depot;
        }

        public void setRepair_depot(String repair_depot) {
            this.repair_depot = repair_depot;
        }

        public int getCoty() {
            return coty;
        }

        public void setCoty(int coty) {
            this.coty = coty;
        }


        /**
         * Independent of compensateRate; each rate has its own getter and setter and neither reads
         * the other.
         */
        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getManage_price() {
            return manage_price;
        }

        public void setManage_price(double manage_price) {
            this.manage_price = manage_price;
        }

        public double getOther_amount() {
            return other_amount;
        }

        public void setOther_amount(double other_amount) {
            this.other_amount = other_amount;
        }

        public List<ModelWorkhourBean> getModel_workhour() {
            return model_workhour;
        }

        public void setModel_workhour(List<ModelWorkhourBean> model_workhour) {
            this.model_workhour = model_workhour;
        }

        public List<ModelPartsBean> getModel_parts() {
            return model_parts;
        }

        public void setModel_parts(List<ModelPartsBean> model_parts) {
            this.model_parts = model_parts;
        }

        /**
         * Wraps one imageurl String so model_image holds objects rather than bare strings; a row
         * whose setter was never called has a null imageurl.
         */
        public static class ModelImageBean {

            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }
        }

        /**
         * Unlike ModelPartsBean, where price, count and amount are doubles, this row keeps tid,
         * workhour, price and amount as Strings. Any arithmetic must parse them first and handle
         * null or non-numeric text, and amount is not checked against workhour times price.
         */
        public static class ModelWorkhourBean {

            private String tid;
            /**
             * Object-typed like bjdid, so the stored value may be of any type, including null;
             * nothing here converts it.
             */
            private Object workcode;
            private String workname;
            private String workhour;
            private Object bjdid;
            private String price;
            private String amount;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public Object getWorkcode() {
                return workcode;
            }

            public void setWorkcode(Object workcode) {
                this.workcode = workcode;
            }

            public String getWorkname() {
                return workname;
            }

            public void setWorkname(String workname) {
                this.workname = workname;
            }

            public String getWorkhour() {
                return workhour;
            }

            public void setWorkhour(String workhour) {
                this.workhour = workhour;
            }

            public Object getBjdid() {
                return bjdid;
            }

            public void setBjdid(Object bjdid) {
                this.bjdid = bjdid;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }

        /**
         * Row of model_parts with double price, count and amount, where amount is stored as set
         * and is not recomputed. With price 120.0 and count 2.0, getAmount still returns whatever
         * setAmount last received, or 0.0 if it was never called, rather than 240.0.
         */
        public static class ModelPartsBean {

            private String oecode;
            private String pname;
            private double price;
            private double count;
            private double amount;
            private int tid;
            private String origin;
            /**
             * A String, while tid in the same row is an int; the two are set and read
             * independently and never compared here.
             */
            private String asklist_tid;
            private int ttime;
            private Object username;
            private String gysname;
            /**
             * A String here, whereas DataBean declares its brandname as Object, so values moved
             * between the two need a conversion or a cast.
             */
            private String brandname;
            private String gystel;
            private Object remark;
            private int procurement;
            private double WoodenFrameFee;

            public double getWoodenFrameFee() {
                return WoodenFrameFee;
            }

            public void setWoodenFrameFee(double woodenFrameFee) {
                // The parameter is the lower-case woodenFrameFee, so the bare WoodenFrameFee is
                // the field; both setter and getter work on the capitalised field name.
                WoodenFrameFee = woodenFrameFee;
            }

            public int getProcurement() {
                return procurement;
            }

            public void setProcurement(int procurement) {
                this.procurement = procurement;
            }

            public String getAsklist_tid() {
                return asklist_tid;
            }

            public void setAsklist_tid(String asklist_tid) {
                this.asklist_tid = asklist_tid;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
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

            public double getCount() {
                return count;
            }

            public void setCount(double count) {
                this.count = count;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getGysname() {
                return gysname;
            }

            public void setGysname(String gysname) {
                this.gysname = gysname;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public int getTtime() {
                return ttime;
            }

            public void setTtime(int ttime) {
                this.ttime = ttime;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getGystel() {
                return gystel;
            }

            public void setGystel(String gystel) {
                this.gystel = gystel;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }
        }
    }
}
