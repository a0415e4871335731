/*
 * Read-only reply holding a message string and a status string.
 */
package pelnotor.com.bcecap.bean;

public class VoucherSaveBean {
    private String message;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
