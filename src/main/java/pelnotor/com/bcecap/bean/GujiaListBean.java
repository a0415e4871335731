/*
 * Holds a list response made of an int error code, an error message and a list of ArrayBean rows.
 * Each row is a flat record of one item's order, vehicle and price fields. Values enter only
 * through the setters and leave through the getters, with no checks or conversions, so readers see
 * exactly what a caller stored.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class GujiaListBean {

    /**
     * Stays 0 until setErrcode is called, so a bean that was never filled in looks the same as one
     * given code 0.
     */
    private int errcode;
    private String errmsg;
    /**
     * Null until set. getArray returns this same list object, so adding or removing rows through
     * the returned list changes the bean itself.
     */
    private List<ArrayBean> array;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<ArrayBean> getArray() {
        return array;
    }

    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    /**
     * One row of the array, with a getter and setter for each field and only the default
     * constructor. Every int starts at 0 and every String or Object field starts at null.
     */
    public static class ArrayBean {

        /**
         * rownumber, tid, coty and ttime are primitives, so they cannot hold null and an absent
         * value reads as 0.
         */
        private int rownumber;
        private int tid;
        private String gjdbh;
        private String orderid;
        private String vin;
        private int coty;
        private String catalog;
        /**
         * manage_price, check_type, check_time and rate are typed Object and accept any value.
         * Readers must check the runtime type before casting, or a ClassCastException is thrown.
         */
        private Object manage_price;
        private Object check_type;
        private Object check_time;
        private Object rate;
        /**
         * Unlike the other fields, this name starts with a capital letter, so its accessors are
         * getToTalPrice and setToTalPrice. Any code that matches fields or accessors by name must
         * use this exact spelling. It is a String, so arithmetic needs parsing first, and empty or
         * non-numeric text makes Double.parseDouble throw.
         */
        private String ToTalPrice;
        private String isask;
        private String cph;
        /**
         * policy and familyName are also typed Object, so they need the same runtime type check
         * before any cast.
         */
        private Object policy;
        private String repair_depot;
        private String mxcx;
        private int ttime;
        private String username;
        private String vehicleName;
        private String brandname;
        private Object familyName;

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getGjdbh() {
            return gjdbh;
        }

        public void setGjdbh(String gjdbh) {
            this.gjdbh = gjdbh;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public Object getPolicy() {
            return policy;
        }

        public void setPolicy(Object policy) {
            this.policy = policy;
        }

        public String getRepair_depot() {
            return repair_depot;
        }

        public void setRepair_depot(String repair_depot) {
            this.repair_depot = repair_depot;
        }

        public String getMxcx() {
            return mxcx;
        }

        public void setMxcx(String mxcx) {
            this.mxcx = mxcx;
        }

        public int getTtime() {
            return ttime;
        }

        public void setTtime(int ttime) {
            this.ttime = ttime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public Object getFamilyName() {
            return familyName;
        }

        public void setFamilyName(Object familyName) {
            this.familyName = familyName;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public int getCoty() {
            return coty;
        }

        public void setCoty(int coty) {
            this.coty = coty;
        }

        public String getCatalog() {
            return catalog;
        }

        public void setCatalog(String catalog) {
            this.catalog = catalog;
        }

        public Object getManage_price() {
            return manage_price;
        }

        public void setManage_price(Object manage_price) {
            this.manage_price = manage_price;
        }

        public Object getCheck_type() {
            return check_type;
        }

        public void setCheck_type(Object check_type) {
            this.check_type = check_type;
        }

        public Object getCheck_time() {
            return check_time;
        }

        public void setCheck_time(Object check_time) {
            this.check_time = check_time;
        }

        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public String getToTalPrice() {
            return ToTalPrice;
        }

        public void setToTalPrice(String ToTalPrice) {
            this.ToTalPrice = ToTalPrice;
        }

        public String getIsask() {
            return isask;
        }

        public void setIsask(String isask) {
            this.isask = isask;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
