/*
 * Holds a success flag and a list of entries pairing a double payAmount with an int payTime.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OnAccountReturnListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private double payAmount;
        /**
         * An int, so values are limited to at most 2147483647.
         */
        private int payTime;

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayTime() {
            return payTime;
        }
    }
}
