/*
 * Carries one boolean set by the constructor. Unlike the other flag holders here, it also has
 * setLoginAgain, so the value can change after the object has been handed on.
 */
package pelnotor.com.bcecap.bean;

public class NeastLoginAgain  {
    boolean isLoginAgain;

    public NeastLoginAgain(boolean isLoginAgain) {
        this.isLoginAgain = isLoginAgain;
    }

    public boolean isLoginAgain() {
        return isLoginAgain;
    }

    /**
     * The setter drops the "is" prefix, so JavaBeans tools see the property as loginAgain, which
     * matches the isLoginAgain getter.
     */
    public void setLoginAgain(boolean loginAgain) {
        isLoginAgain = loginAgain;
    }
}
