/*
 * Holds a single status string, which is null when the field was not filled.
 */
package pelnotor.com.bcecap.bean;

public class SaasBalanceSureBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
