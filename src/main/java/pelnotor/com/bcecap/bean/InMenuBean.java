/*
 * Two-level read-only order listing: data holds DataBeanX orders, and each order holds its own
 * data list of DataBean line items. An order carries gysname, type, orderType, sendOrderTypeName,
 * ordernumber, the ispay and paytype strings, a payAmount double, a total int, and the iscommented
 * and isNeedCheck ints. Each line item carries baseorderno, brandname, pname, origin,
 * sendStatusName, an int count, and price and woodenFrameFee as doubles.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class InMenuBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Same field name as the outer list but a different element type, so getData on an order
         * returns its line items, not more orders.
         */
        private List<DataBean> data;
        private String gysname;
        /**
         * iscommented and isNeedCheck are ints, not booleans, and read 0 when unset.
         */
        private int iscommented;
        private int isNeedCheck;
        private String ispay;
        private String ordernumber;
        private String orderType;
        /**
         * Payment state comes as the ispay and paytype strings; the sum is this separate double.
         */
        private double payAmount;
        private String paytype;
        private String sendOrderTypeName;
        /**
         * total sits on the order itself, apart from the line items' counts; nothing in this class
         * ties it to their sum.
         */
        private int total;
        private String type;

        public List<DataBean> getData() {
            return data;
        }

        public String getGysname() {
            return gysname;
        }

        public int getIscommented() {
            return iscommented;
        }

        public int getIsNeedCheck() {
            return isNeedCheck;
        }

        public String getIspay() {
            return ispay;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getSendOrderTypeName() {
            return sendOrderTypeName;
        }

        public int getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public static class DataBean {
            /**
             * Each line has its own baseorderno, separate from the order's ordernumber.
             */
            private String baseorderno;
            private String brandname;
            private int count;
            private String origin;
            private String pname;
            /**
             * price and woodenFrameFee are separate doubles on each line; this class adds nothing
             * up, so any line or order total is computed by callers.
             */
            private double price;
            private String sendStatusName;
            private double woodenFrameFee;

            public String getBaseorderno() {
                return baseorderno;
            }

            public String getBrandname() {
                return brandname;
            }

            public int getCount() {
                return count;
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

            public String getSendStatusName() {
                return sendStatusName;
            }

            public double getWoodenFrameFee() {
                return woodenFrameFee;
            }
        }
    }
}
