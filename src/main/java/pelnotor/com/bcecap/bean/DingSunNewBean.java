/*
 * Read-only response with a status string and a list of ResultBean records. Each record carries an
 * amount as a double, lossListTid as an int, and carLicense, configStatusRepair, createDate,
 * storeName and vehicleName as strings.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class DingSunNewBean {
    private List<ResultBean> result;
    private String status;

    public List<ResultBean> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        /**
         * amount and lossListTid are primitives, so a value that was never set reads as 0.0 or 0,
         * the same as a real zero.
         */
        private double amount;
        private String carLicense;
        private String configStatusRepair;
        /**
         * createDate is plain text, so any sorting or date parsing is left to callers.
         */
        private String createDate;
        private int lossListTid;
        private String storeName;
        private String vehicleName;

        public double getAmount() {
            return amount;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public String getConfigStatusRepair() {
            return configStatusRepair;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getVehicleName() {
            return vehicleName;
        }
    }
}
