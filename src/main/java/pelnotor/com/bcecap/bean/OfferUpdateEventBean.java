/*
 * Carries one update flag fixed at construction, read through isUpdate.
 */
package pelnotor.com.bcecap.bean;

public class OfferUpdateEventBean {
    boolean update;

    public OfferUpdateEventBean(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
