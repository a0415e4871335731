/*
 * Mutable holder for a detail result: a success flag, a message, an id, a count, an amount and a
 * nested plan pair. Each field is read and written only through its plain getter and setter, with
 * no checks. Unset numbers therefore read as 0 or 0.0, the flag reads as false and references read
 * as null. The plan figures are reached in two steps, getPlan() and then getGoodPlan() or
 * getNowPlan(), and either step can yield null.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceXjDetailBean {
    private boolean success;
    private String message;
    private int tid;
    private int count;
    /**
     * Held as a double, so decimal amounts are binary approximations; for example 0.1 plus 0.2
     * reads back as 0.30000000000000004, and totals should be rounded before display or
     * comparison.
     */
    private double amount;
    private PlanBean plan;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored PlanBean itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public PlanBean getPlan() {
        return plan;
    }

    public void setPlan(PlanBean plan) {
        this.plan = plan;
    }

    /**
     * Groups two sets of figures with identical field lists, but they are separate classes, so one
     * cannot be assigned to the other and copying means moving each of the five values by hand.
     */
    public static class PlanBean {
        private GoodPlanBean goodPlan;
        private NowPlanBean nowPlan;

        public GoodPlanBean getGoodPlan() {
            return goodPlan;
        }

        public void setGoodPlan(GoodPlanBean goodPlan) {
            this.goodPlan = goodPlan;
        }

        public NowPlanBean getNowPlan() {
            return nowPlan;
        }

        public void setNowPlan(NowPlanBean nowPlan) {
            this.nowPlan = nowPlan;
        }

        public static class GoodPlanBean {
            /**
             * Counts are held as double here while the outer count is an int, so a value taken
             * from here needs an explicit cast, which truncates: 2.9 becomes 2.
             */
            private double partsCount;
            private double partsAmount;
            private double lossAmount;
            private double lossIncome;
            private double grossRate;

            public double getPartsCount() {
                return partsCount;
            }

            public void setPartsCount(double partsCount) {
                this.partsCount = partsCount;
            }

            public double getPartsAmount() {
                return partsAmount;
            }

            public void setPartsAmount(double partsAmount) {
                this.partsAmount = partsAmount;
            }

            public double getLossAmount() {
                return lossAmount;
            }

            public void setLossAmount(double lossAmount) {
                this.lossAmount = lossAmount;
            }

            public double getLossIncome() {
                return lossIncome;
            }

            public void setLossIncome(double lossIncome) {
                this.lossIncome = lossIncome;
            }

            public double getGrossRate() {
                return grossRate;
            }

            public void setGrossRate(double grossRate) {
                this.grossRate = grossRate;
            }
        }

        public static class NowPlanBean {

            private double partsCount;
            private double partsAmount;
            private double lossAmount;
            private double lossIncome;
            private double grossRate;

            public double getPartsCount() {
                return partsCount;
            }

            public void setPartsCount(double partsCount) {
                this.partsCount = partsCount;
            }

            public double getPartsAmount() {
                return partsAmount;
            }

            public void setPartsAmount(double partsAmount) {
                this.partsAmount = partsAmount;
            }

            public double getLossAmount() {
                return lossAmount;
            }

            public void setLossAmount(double lossAmount) {
                this.lossAmount = lossAmount;
            }

            public double getLossIncome() {
                return lossIncome;
            }

            public void setLossIncome(double lossIncome) {
                this.lossIncome = lossIncome;
            }

            public double getGrossRate() {
                return grossRate;
            }

            public void setGrossRate(double grossRate) {
                this.grossRate = grossRate;
            }
        }
    }
}
