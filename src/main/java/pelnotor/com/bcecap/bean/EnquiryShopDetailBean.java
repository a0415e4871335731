package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * Read-only response wrapping message and status strings around a result that holds cartList, a
 * list of CartListBean lines. Each line gives a partName, an int count, an int tid and a double
 * amount.
 */
public class EnquiryShopDetailBean {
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
        private List<CartListBean> cartList;

        /**
         * Reach the lines through getResult().getCartList(); either step returns null if that
         * field was never set.
         */
        public List<CartListBean> getCartList() {
            return cartList;
        }

        public static class CartListBean {
            /**
             * Unset numeric fields read as 0, not null, so absence and zero look the same.
             */
            private double amount;
            private int count;
            private int tid;
            private String partName;

            public double getAmount() {
                return amount;
            }

            public int getCount() {
                return count;
            }

            public int getTid() {
                return tid;
            }

            public String getPartName() {
                return partName;
            }
        }
    }
}
