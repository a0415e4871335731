/*
 * Wraps a single success flag that defaults to false.
 */
package pelnotor.com.bcecap.bean;

public class OfferItemDelBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
