/*
 * Holds a boolean success flag and a list of DataBean rows. Each row carries the strings total,
 * wxxm, gs, tid, xmdm and gs_4s. No constructors are declared, so the flag starts false and every
 * other field starts null.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class GSADDBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field, including tid and total, is a String; no numeric conversion happens in this
     * class.
     */
    public static class DataBean {
        private String total;
        private String wxxm;
        private String gs;
        private String tid;
        private String xmdm;
        private String gs_4s;

        public String getGs_4s() {
            return gs_4s;
        }

        public void setGs_4s(String gs_4s) {
            this.gs_4s = gs_4s;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getXmdm() {
            return xmdm;
        }

        public void setXmdm(String xmdm) {
            this.xmdm = xmdm;
        }

        public String getWxxm() {
            return wxxm;
        }

        public void setWxxm(String wxxm) {
            this.wxxm = wxxm;
        }

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        // The price is carried in the "total" field.
        public String getPrice() {
            return total;
        }

        /**
         * Writes into total; there is no separate price field. After setPrice("12"), getPrice()
         * returns "12".
         */
        public void setPrice(String price) {
            this.total = price;
        }
    }
}
