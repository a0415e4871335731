/*
 * Wraps one order value, kept as a String, with no setter.
 */
package pelnotor.com.bcecap.bean;

public class QpsToPJorderEventBean {
    String order;

    public QpsToPJorderEventBean(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }
}
