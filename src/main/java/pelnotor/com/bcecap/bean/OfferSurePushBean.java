/*
 * Wraps one success flag, false until set from outside.
 */
package pelnotor.com.bcecap.bean;

public class OfferSurePushBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
