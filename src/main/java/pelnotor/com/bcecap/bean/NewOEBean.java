/*
 * Carries a message and status string with a list of result entries, each holding brand, code and
 * part names plus a double price_4s. Nothing here assigns a field, so a missing list reads as
 * null.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class NewOEBean {
    private String message;
    private String status;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String brandName;
        private String oeCode;
        private String partName;
        private double price_4s;

        public String getBrandName() {
            return brandName;
        }

        public String getOeCode() {
            return oeCode;
        }

        public String getPartName() {
            return partName;
        }

        /**
         * A double, so an absent value reads as 0.0 rather than null.
         */
        public double getPrice_4s() {
            return price_4s;
        }
    }
}
