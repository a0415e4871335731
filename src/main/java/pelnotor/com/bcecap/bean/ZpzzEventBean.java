/*
 * Carries one mutable boolean. The accessors isSure() and setSure() make the bean property sure,
 * while the field itself is named isSure.
 */
package pelnotor.com.bcecap.bean;

public class ZpzzEventBean {
    boolean isSure;

    public ZpzzEventBean(boolean isSure) {
        this.isSure = isSure;
    }

    public boolean isSure() {
        return isSure;
    }

    public void setSure(boolean sure) {
        isSure = sure;
    }


}
