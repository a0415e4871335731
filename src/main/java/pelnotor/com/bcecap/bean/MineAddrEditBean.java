/*
 * Pairs a success flag with a message string; both start at Java defaults.
 */
package pelnotor.com.bcecap.bean;

public class MineAddrEditBean {
    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
