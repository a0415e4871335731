/*
 * Holds a success flag and a list of groups; each group carries string fields such as invoiceTitle
 * and invoiceType, a double woodenFrameFeeAmount, three flags and a msg, plus its own list of item
 * entries. Unlike the read-only item entries, a group has setters for dutyparagraph, invoiceTitle,
 * invoiceType, its three flags and msg, so a caller can fill in choices on loaded data. gysname,
 * the item list, woodenFrameFeeAmount and the zpzz fields have no setters and keep what was
 * loaded.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OrderqpsBean {
    private boolean success;
    private List<DataBeanX> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private String dutyparagraph;
        private String gysname;
        private String invoiceTitle;
        private String invoiceType;
        /**
         * Stored apart from the per-item woodenFrameFee values; nothing here sums them, so this
         * total is not kept in step with the items automatically.
         */
        private double woodenFrameFeeAmount;
        private String zpzznumber;
        private String zpzztitle;
        /**
         * cunzhang, fp and selectType all start false and change only through their setters; each
         * group keeps its own flags.
         */
        private boolean cunzhang;
        private boolean fp;
        private boolean selectType;
        /**
         * Starts null and, unlike gysname, can be replaced through setMsg.
         */
        private String msg;

        public List<DataBean> getData() {
            return data;
        }

        public String getDutyparagraph() {
            return dutyparagraph;
        }

        public String getGysname() {
            return gysname;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public double getWoodenFrameFeeAmount() {
            return woodenFrameFeeAmount;
        }

        public String getZpzznumber() {
            return zpzznumber;
        }

        public String getZpzztitle() {
            return zpzztitle;
        }

        public boolean isCunzhang() {
            return cunzhang;
        }

        public boolean isFp() {
            return fp;
        }

        public boolean isSelectType() {
            return selectType;
        }

        public String getMsg() {
            return msg;
        }

        public void setDutyparagraph(String dutyparagraph) {
            this.dutyparagraph = dutyparagraph;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setCunzhang(boolean cunzhang) {
            this.cunzhang = cunzhang;
        }

        public void setFp(boolean fp) {
            this.fp = fp;
        }

        public void setSelectType(boolean selectType) {
            this.selectType = selectType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public static class DataBean {
            private String brandname;
            private int count;
            private String memo;
            private String origin;
            private String pname;
            /**
             * price and woodenFrameFee are doubles; with count, a line total such as 2 × 15.5 =
             * 31.0 must be computed by the caller, as no method here does it.
             */
            private double price;
            /**
             * Kept as text, not a number.
             */
            private String stockingCycle;
            private double woodenFrameFee;

            public String getBrandname() {
                return brandname;
            }

            public int getCount() {
                return count;
            }

            public String getMemo() {
                return memo;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPname() {
                return pname;
            }

            public double getPrice() {
                return price;
            }

            public String getStockingCycle() {
                return stockingCycle;
            }

            public double getWoodenFrameFee() {
                return woodenFrameFee;
            }
        }
    }
}
