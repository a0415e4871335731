/*
 * Holds a success flag, a BJDID string and a list of part entries. Each entry keeps identity
 * strings and two editable values, count and partsprice, which are the only fields with setters,
 * so callers can adjust quantity and unit price in place after loading.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OfferBean {
    private String BJDID;
    private List<DataBean> data;
    private boolean success;

    public String getBJDID() {
        return BJDID;
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int count;
        private String hkscode;
        private String oecode;
        private String origin;
        private String partsID;
        private double partsprice;
        private String pname;
        /**
         * price_4s is a String here, whereas partsprice is a double, so comparing the two needs a
         * parse first.
         */
        private String price_4s;
        private String remark;

        public int getCount() {
            return count;
        }

        public String getHkscode() {
            return hkscode;
        }

        public String getOecode() {
            return oecode;
        }

        public String getOrigin() {
            return origin;
        }

        public String getPartsID() {
            return partsID;
        }

        public double getPartsprice() {
            return partsprice;
        }

        public String getPname() {
            return pname;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * No range check: zero or negative counts are stored as given.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void setPartsprice(double partsprice) {
            this.partsprice = partsprice;
        }
    }
}
