/*
 * Read-only list of DataBean rows, each with fldm, wxxm, gs, price, xmdm and tid strings plus a
 * check flag. Only check has a setter, so callers can flip it on a row while every other field
 * stays as received.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class JudgeGsAddBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fldm;
        private String wxxm;
        private String gs;
        /**
         * price and gs are strings; parse them before doing arithmetic.
         */
        private String price;
        private String xmdm;
        private String tid;
        private boolean check;

        public String getFldm() {
            return fldm;
        }

        public String getWxxm() {
            return wxxm;
        }

        public String getGs() {
            return gs;
        }

        public String getPrice() {
            return price;
        }

        public String getXmdm() {
            return xmdm;
        }

        public String getTid() {
            return tid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
