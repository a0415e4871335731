/*
 * Read-only pair of an int error code and its message text.
 */
package pelnotor.com.bcecap.bean;

public class BaseErrorBean {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
