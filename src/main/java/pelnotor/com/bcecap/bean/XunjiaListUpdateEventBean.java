/*
 * Carries one boolean flag set in the constructor and read through isAdd().
 */
package pelnotor.com.bcecap.bean;

public class XunjiaListUpdateEventBean {
    boolean isAdd;

    public XunjiaListUpdateEventBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
