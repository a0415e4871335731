/*
 * Carries one int position fixed by the constructor; no range check is applied.
 */
package pelnotor.com.bcecap.bean;

public class OrderInvoiceTypeEventBean {
    int pos;

    public OrderInvoiceTypeEventBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
