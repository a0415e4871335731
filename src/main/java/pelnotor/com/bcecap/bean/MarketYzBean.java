/*
 * Carries a single success flag, false until set from outside the class.
 */
package pelnotor.com.bcecap.bean;

public class MarketYzBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
