/*
 * Carries a success flag and a count kept as a string, not a number.
 */
package pelnotor.com.bcecap.bean;

public class OfferUpdateBean {
    private String count;
    private boolean success;

    public String getCount() {
        return count;
    }

    public boolean isSuccess() {
        return success;
    }
}
