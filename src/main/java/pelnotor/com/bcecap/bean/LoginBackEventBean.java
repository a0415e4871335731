/*
 * Carries one boolean, isLoginBack, set at construction and changeable afterwards through
 * setLoginBack.
 */
package pelnotor.com.bcecap.bean;

public class LoginBackEventBean {

    boolean isLoginBack;

    public LoginBackEventBean(boolean isLoginBack) {
        this.isLoginBack = isLoginBack;
    }

    public boolean isLoginBack() {
        return isLoginBack;
    }

    public void setLoginBack(boolean loginBack) {
        isLoginBack = loginBack;
    }
}
