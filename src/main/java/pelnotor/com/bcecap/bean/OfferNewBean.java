/*
 * Combines a success flag with two lists read through getters: DataBean entries with descriptive
 * strings, an int coty and a long ttime, and PartsBean entries with code and name strings, a
 * double cljg, an int tid and an expand flag. expand is the only field with a setter, so a caller
 * can toggle it per part while all other values stay as loaded.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OfferNewBean {
    private List<DataBean> data;
    private List<PartsBean> parts;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public List<PartsBean> getParts() {
        return parts;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String brandname;
        private String catalog;
        private int coty;
        private String engineStyle;
        private String gearbox;
        private String groupname;
        private String mxcx;
        private String order;
        private String orderid;
        private String pl;
        /**
         * Kept as a long, so values above 2147483647 fit without the overflow an int would have.
         */
        private long ttime;
        private String vin;

        public String getBrandname() {
            return brandname;
        }

        public String getCatalog() {
            return catalog;
        }

        public int getCoty() {
            return coty;
        }

        public String getEngineStyle() {
            return engineStyle;
        }

        public String getGearbox() {
            return gearbox;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getMxcx() {
            return mxcx;
        }

        public String getOrder() {
            return order;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getPl() {
            return pl;
        }

        public long getTtime() {
            return ttime;
        }

        public String getVin() {
            return vin;
        }
    }

    public static class PartsBean {
        private String brandname;
        private String clbh;
        /**
         * A double that defaults to 0.0 when absent, which cannot be told apart from a real zero.
         */
        private double cljg;
        private String clmc;
        private String filename;
        private String loadnum;
        private String npjbh;
        private String origin;
        private String remark;
        /**
         * tid is an int here, while GsBean in OfferSureBean keeps tid as a String.
         */
        private int tid;
        /**
         * Starts false; setExpand is the only way this class changes it, and each PartsBean
         * instance holds its own value.
         */
        private boolean expand;

        public String getBrandname() {
            return brandname;
        }

        public String getClbh() {
            return clbh;
        }

        public double getCljg() {
            return cljg;
        }

        public String getClmc() {
            return clmc;
        }

        public String getFilename() {
            return filename;
        }

        public String getLoadnum() {
            return loadnum;
        }

        public String getNpjbh() {
            return npjbh;
        }

        public String getOrigin() {
            return origin;
        }

        public String getRemark() {
            return remark;
        }

        public int getTid() {
            return tid;
        }

        public boolean isExpand() {
            return expand;
        }

        /**
         * Stores the flag as given; calling it with the current value changes nothing.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
