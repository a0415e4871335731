/*
 * Holds a success flag, an int total and a list of address entries in DataBean. Getters hand back
 * the stored values, including the list reference itself, and setters replace them. Nothing ties
 * total to the size of data.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class MineAddrListBean {

    /**
     * Defaults to false, so an instance whose setter was never called reads as unsuccessful.
     */
    private boolean success;
    /**
     * Independent of data.size(): a total of 5 with a 2-element list is accepted as is.
     */
    private int total;
    /**
     * Null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds one address entry of string fields plus int flags and counters.
     * MineAddrToOrderEventBean passes these entries around by reference.
     */
    public static class DataBean {

        private int tid;
        private String fldUserName;
        private String fldPhone;
        private String fldProvince;
        private String fldCity;
        private String fldRegion;
        private String fldAddress;
        private int storeaddress;
        private String zipcode;
        private String username;
        /**
         * isdefault is an int that defaults to 0, and nothing across the data list ensures that
         * only one entry holds any particular value.
         */
        private int isdefault;
        /**
         * Stored as a 32-bit int, so it cannot hold any value above 2,147,483,647.
         */
        private int ttime;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getFldUserName() {
            return fldUserName;
        }

        public void setFldUserName(String fldUserName) {
            this.fldUserName = fldUserName;
        }

        public String getFldPhone() {
            return fldPhone;
        }

        public void setFldPhone(String fldPhone) {
            this.fldPhone = fldPhone;
        }

        public String getFldProvince() {
            return fldProvince;
        }

        public void setFldProvince(String fldProvince) {
            this.fldProvince = fldProvince;
        }

        public String getFldCity() {
            return fldCity;
        }

        public void setFldCity(String fldCity) {
            this.fldCity = fldCity;
        }

        public String getFldRegion() {
            return fldRegion;
        }

        public void setFldRegion(String fldRegion) {
            this.fldRegion = fldRegion;
        }

        public String getFldAddress() {
            return fldAddress;
        }

        public void setFldAddress(String fldAddress) {
            this.fldAddress = fldAddress;
        }

        public int getStoreaddress() {
            return storeaddress;
        }

        public void setStoreaddress(int storeaddress) {
            this.storeaddress = storeaddress;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }

        public int getTtime() {
            return ttime;
        }

        public void setTtime(int ttime) {
            this.ttime = ttime;
        }
    }
}
