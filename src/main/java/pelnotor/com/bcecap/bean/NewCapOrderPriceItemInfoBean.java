/*
 * Holds a list of price items, each with a double amount, an int count and two name and type
 * strings, read only through getters.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class NewCapOrderPriceItemInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A double, so sums built from it can show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double amount;
        private int count;
        private String itemname;
        private String itemtype;

        public double getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public String getItemname() {
            return itemname;
        }

        public String getItemtype() {
            return itemtype;
        }
    }
}
