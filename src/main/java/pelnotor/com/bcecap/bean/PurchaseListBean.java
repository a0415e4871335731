/*
 * Holds a success flag and a list of DataBean rows, each with an int askcount and five text
 * fields: cartype, name, no, status and time.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class PurchaseListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * Reads 0 when unfilled, the same as a real count of zero.
         */
        private int askcount;
        private String cartype;
        private String name;
        private String no;
        private String status;
        private String time;

        public int getAskcount() {
            return askcount;
        }

        public String getCartype() {
            return cartype;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
