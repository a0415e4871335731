/*
 * Carries a single boolean flag set once by the constructor.
 */
package pelnotor.com.bcecap.bean;

public class ShopUpdateEventBean {
    boolean check;

    public ShopUpdateEventBean(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }
}
