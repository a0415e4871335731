/*
 * Holds one status string, exposed read-only through getStatus.
 */
package pelnotor.com.bcecap.bean;

public class AdvertRemarkBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
