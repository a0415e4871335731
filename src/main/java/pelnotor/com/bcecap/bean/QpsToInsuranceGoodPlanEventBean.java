/*
 * Wraps one boolean, set at construction and read back through isCheck, with no setter.
 */
package pelnotor.com.bcecap.bean;

public class QpsToInsuranceGoodPlanEventBean {
    boolean check;

    public QpsToInsuranceGoodPlanEventBean(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }
}
