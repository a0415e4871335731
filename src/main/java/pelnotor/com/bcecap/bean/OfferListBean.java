/*
 * Holds a success flag and a list of entries, each with an int tid, a double amount and six
 * strings, including a time value kept as text. Nothing assigns fields here, so they stay at Java
 * defaults unless filled from outside.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OfferListBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private double amount;
        private String cartype;
        private String groupname;
        private String nameList;
        private String order;
        private String pl;
        /**
         * time is a String rather than a number, unlike the long ttime in OfferNewBean, so any
         * date arithmetic needs parsing first.
         */
        private String time;

        public int getTid() {
            return tid;
        }

        public double getAmount() {
            return amount;
        }

        public String getCartype() {
            return cartype;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getNameList() {
            return nameList;
        }

        public String getOrder() {
            return order;
        }

        public String getPl() {
            return pl;
        }

        public String getTime() {
            return time;
        }
    }
}
