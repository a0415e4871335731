/*
 * Carries a message and a status, both kept as strings and null by default.
 */
package pelnotor.com.bcecap.bean;

public class NewCapInsureSubmitBean {
    private String message;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
