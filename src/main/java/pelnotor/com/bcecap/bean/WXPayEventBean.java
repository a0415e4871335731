/*
 * Carries a single boolean pay flag set by the constructor.
 */
package pelnotor.com.bcecap.bean;

public class WXPayEventBean {
    boolean pay;

    public WXPayEventBean(boolean pay) {
        this.pay = pay;
    }

    public boolean isPay() {
        return pay;
    }
}
