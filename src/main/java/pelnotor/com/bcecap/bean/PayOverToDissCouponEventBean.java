/*
 * Wraps one boolean, set at construction and read back through isDiss.
 */
package pelnotor.com.bcecap.bean;

public class PayOverToDissCouponEventBean {
    boolean diss;

    public PayOverToDissCouponEventBean(boolean diss) {
        this.diss = diss;
    }

    public boolean isDiss() {
        return diss;
    }
}
