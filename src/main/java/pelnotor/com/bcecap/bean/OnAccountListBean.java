/*
 * Holds a success flag and a list of entries, each with a double amount, a gysName string and an
 * int partsCount, read through getters only.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OnAccountListBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private double amount;
        private String gysName;
        /**
         * Defaults to 0 when never set.
         */
        private int partsCount;

        public double getAmount() {
            return amount;
        }

        public String getGysName() {
            return gysName;
        }

        public int getPartsCount() {
            return partsCount;
        }
    }
}
