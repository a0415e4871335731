/*
 * Read-only response of message and status strings plus a result whose list holds ListBean
 * entries, each with a directIncreaseRate double, a lossListOrderNo string, a lossListTid int and
 * a statusName string.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class EvaluateListBean {
    private String message;
    private ResultBean result;
    private String status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultBean {
        private List<ListBean> list;

        /**
         * Reached through getResult().getList(); null at either step if that level was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A primitive double, so a missing rate reads as 0.0 and cannot be told apart from a
             * real zero.
             */
            private double directIncreaseRate;
            private String lossListOrderNo;
            private int lossListTid;
            private String statusName;

            public double getDirectIncreaseRate() {
                return directIncreaseRate;
            }

            public String getLossListOrderNo() {
                return lossListOrderNo;
            }

            public int getLossListTid() {
                return lossListTid;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
