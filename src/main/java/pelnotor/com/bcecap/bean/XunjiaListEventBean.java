/*
 * Carries one boolean flag set in the constructor and read through isXunjia().
 */
package pelnotor.com.bcecap.bean;

public class XunjiaListEventBean {
    boolean isXunjia;

    public XunjiaListEventBean(boolean isXunjia) {
        this.isXunjia = isXunjia;
    }

    public boolean isXunjia() {
        return isXunjia;
    }
}
