/*
 * Groups a success flag with three lists: DataBean entries of descriptive strings and an int coty,
 * GsBean entries and PartsBean entries. PartsBean is the only class with setters, for amount,
 * count and show4s, so a caller can edit loaded parts while other fields stay read-only. The
 * setters do not link amount and count, so changing one leaves the other as it was.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OfferSureBean {
    private List<DataBean> data;
    private List<GsBean> gs;
    private List<PartsBean> parts;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public List<GsBean> getGs() {
        return gs;
    }

    public List<PartsBean> getParts() {
        return parts;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String brandname;
        private String cname;
        private int coty;
        private String cph;
        private String mxcx;
        private String tel;
        private String type;
        private String vin;

        public String getBrandname() {
            return brandname;
        }

        public String getCname() {
            return cname;
        }

        public int getCoty() {
            return coty;
        }

        public String getCph() {
            return cph;
        }

        public String getMxcx() {
            return mxcx;
        }

        public String getTel() {
            return tel;
        }

        public String getType() {
            return type;
        }

        public String getVin() {
            return vin;
        }
    }

    public static class GsBean {
        /**
         * gs_4s is a double but total is a String, so adding them needs a parse of total first.
         */
        private double gs_4s;
        /**
         * tid is a String here, while PartsBean.tid below is an int, so matching the two needs a
         * conversion.
         */
        private String tid;
        private String total;
        private String wxxm;
        private String xmdm;

        public double getGs_4s() {
            return gs_4s;
        }

        public String getTid() {
            return tid;
        }

        public String getTotal() {
            return total;
        }

        public String getWxxm() {
            return wxxm;
        }

        public String getXmdm() {
            return xmdm;
        }
    }

    public static class PartsBean {
        private double amount;
        private int count;
        private String hkscode;
        private String oecode;
        private String origin;
        private String pname;
        /**
         * price_4s is text while amount is a double; for example an amount of 25.0 and a price_4s
         * of "25" compare equal only after parsing.
         */
        private String price_4s;
        private String remark;
        private int tid;
        /**
         * Starts false and changes only through setShow4s.
         */
        private boolean show4s;

        public double getAmount() {
            return amount;
        }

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

        public String getPname() {
            return pname;
        }

        public String getPrice_4s() {
            return price_4s;
        }

        public String getRemark() {
            return remark;
        }

        public int getTid() {
            return tid;
        }

        public boolean isShow4s() {
            return show4s;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Accepts any int, including zero or negative, without checks.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void setShow4s(boolean show4s) {
            this.show4s = show4s;
        }
    }
}
