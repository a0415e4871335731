/*
 * Read-only response of message and status strings around a list of ResultBean records. Each
 * record joins three int ids (askListTid, helpMeSearchTid, lossListTid) with helpMeSearchOrderNo,
 * helpMeSearchStatus, createDate, partsMessage, vehicleName and vin strings.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class FindHelpListBean {
    private String message;
    private List<ResultBean> result;
    private String status;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        /**
         * The int ids read 0 when absent, so 0 cannot be told apart from a missing id.
         */
        private int askListTid;
        /**
         * Kept as text; any sorting or parsing by date is up to callers.
         */
        private String createDate;
        private String helpMeSearchOrderNo;
        private String helpMeSearchStatus;
        private int helpMeSearchTid;
        private int lossListTid;
        private String partsMessage;
        private String vehicleName;
        private String vin;

        public int getAskListTid() {
            return askListTid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getHelpMeSearchOrderNo() {
            return helpMeSearchOrderNo;
        }

        public String getHelpMeSearchStatus() {
            return helpMeSearchStatus;
        }

        public int getHelpMeSearchTid() {
            return helpMeSearchTid;
        }

        public int getLossListTid() {
            return lossListTid;
        }

        public String getPartsMessage() {
            return partsMessage;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVin() {
            return vin;
        }
    }
}
