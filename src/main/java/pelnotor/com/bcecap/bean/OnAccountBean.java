/*
 * Holds a success flag and a list of entries, each with three double amounts and a repaymentTime
 * string. Nothing here relates the amounts to each other; each getter returns its stored value
 * unchanged.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class OnAccountBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Doubles default to 0.0, so an absent amount reads as zero.
         */
        private double onAccount;
        private double onAccouuntNowAmount;
        private double continueCanOnAccountAmount;
        private String repaymentTime;

        public double getOnAccount() {
            return onAccount;
        }

        public double getOnAccouuntNowAmount() {
            return onAccouuntNowAmount;
        }

        public double getContinueCanOnAccountAmount() {
            return continueCanOnAccountAmount;
        }

        public String getRepaymentTime() {
            return repaymentTime;
        }
    }
}
