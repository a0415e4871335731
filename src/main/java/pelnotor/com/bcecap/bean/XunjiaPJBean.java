/*
 * Read-only reply whose success value is a string rather than a boolean.
 */
package pelnotor.com.bcecap.bean;

public class XunjiaPJBean {
    /**
     * A String, so callers must compare text; it is null when absent.
     */
    private String success;

    public String getSuccess() {
        return success;
    }
}
