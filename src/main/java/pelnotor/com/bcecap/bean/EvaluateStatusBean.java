/*
 * Read-only response holding message and status strings and a flat result list of ResultBean
 * pairs, each made of a sort string and a status string.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class EvaluateStatusBean {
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
        private String sort;
        /**
         * This per-entry status is separate from the top-level response status of the same name.
         */
        private String status;

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }
    }
}
