/*
 * Read-only response of message and status strings with a result list of entries, each holding a
 * logisticsName and an int tid.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class LogisticsDetailBean {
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
        private String logisticsName;
        /**
         * Reads 0 when absent.
         */
        private int tid;

        public String getLogisticsName() {
            return logisticsName;
        }

        public int getTid() {
            return tid;
        }
    }
}
