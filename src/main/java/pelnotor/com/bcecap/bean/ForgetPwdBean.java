/*
 * One success flag, false when never set.
 */
package pelnotor.com.bcecap.bean;

public class ForgetPwdBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
