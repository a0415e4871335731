/*
 * Holds a success flag and a list of DataBean rows. Each row has fewer fields than
 * ReturnGoodsDetailBean.DataBean and adds brandname and an int tid. The list is null when
 * unfilled.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class ReturnGoodsListBean {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private double amount;
        private String brandname;
        private int count;
        private int createtime;
        private String gysname;
        private String pname;
        /**
         * tid is an int, while the name and type fields are Strings. It reads 0 when unfilled.
         */
        private int tid;
        private String type;

        public double getAmount() {
            return amount;
        }

        public String getBrandname() {
            return brandname;
        }

        public int getCount() {
            return count;
        }

        public int getCreatetime() {
            return createtime;
        }

        public String getGysname() {
            return gysname;
        }

        public String getPname() {
            return pname;
        }

        public int getTid() {
            return tid;
        }

        public String getType() {
            return type;
        }
    }
}
