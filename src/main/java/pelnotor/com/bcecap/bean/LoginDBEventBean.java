/*
 * Carries one boolean, set by the constructor and read through isLoginNew; there is no setter.
 */
package pelnotor.com.bcecap.bean;

public class LoginDBEventBean {
    boolean isLoginNew;

    public LoginDBEventBean(boolean isLoginNew) {
        this.isLoginNew = isLoginNew;
    }

    public boolean isLoginNew() {
        return isLoginNew;
    }

}
