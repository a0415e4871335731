/*
 * Holds one success flag, false unless set from outside.
 */
package pelnotor.com.bcecap.bean;

public class OfferCarSaveBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
