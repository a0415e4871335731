/*
 * Read-only list of voucher entries plus a status string; each entry has one mutable check flag.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class VoucherBean {
    private List<ResultBean> result;
    private String status;

    public List<ResultBean> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One voucher; all fields except check have getters only.
     */
    public static class ResultBean {
        /**
         * Stored as a double, so sums of several amounts can carry binary rounding error.
         */
        private double couponAmount;
        private String couponName;
        private String couponUsedLimit;
        private String couponUsedTime;
        private int couponUserTid;
        /**
         * An integer rather than a boolean; callers test it against specific values.
         */
        private int isCanUsed;
        /**
         * Starts false and is changed only through setCheck; setting it on one entry does not
         * clear the others.
         */
        private boolean check;

        public double getCouponAmount() {
            return couponAmount;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponUsedLimit() {
            return couponUsedLimit;
        }

        public String getCouponUsedTime() {
            return couponUsedTime;
        }

        public int getCouponUserTid() {
            return couponUserTid;
        }

        public int getIsCanUsed() {
            return isCanUsed;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
