/*
 * Wraps one boolean, set at construction and read back through isPay.
 */
package pelnotor.com.bcecap.bean;

public class PaySuccessEventBean {
    boolean pay;

    public PaySuccessEventBean(boolean pay) {
        this.pay = pay;
    }

    public boolean isPay() {
        return pay;
    }
}
