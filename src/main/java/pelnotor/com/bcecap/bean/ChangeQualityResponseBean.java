/*
 * Reply holder with a text message and a numeric int status, read-only.
 */
package pelnotor.com.bcecap.bean;

public class ChangeQualityResponseBean {
    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
