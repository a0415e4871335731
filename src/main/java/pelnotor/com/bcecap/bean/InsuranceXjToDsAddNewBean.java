/*
 * Read-only response of message and status strings whose result holds one selection summary. The
 * selection gives allAmount, incomeAmount and partAmount as doubles, partCount as an int and rate
 * as a string.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceXjToDsAddNewBean {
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
        private SelectionBean selection;

        /**
         * Reach the figures through getResult().getSelection(); each step returns null when its
         * level was never set.
         */
        public SelectionBean getSelection() {
            return selection;
        }

        public static class SelectionBean {
            private double allAmount;
            private double incomeAmount;
            private double partAmount;
            private int partCount;
            /**
             * rate is text, not a number, so callers must parse it before any arithmetic and
             * handle text that does not parse.
             */
            private String rate;

            public double getAllAmount() {
                return allAmount;
            }

            public double getIncomeAmount() {
                return incomeAmount;
            }

            public double getPartAmount() {
                return partAmount;
            }

            public int getPartCount() {
                return partCount;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
