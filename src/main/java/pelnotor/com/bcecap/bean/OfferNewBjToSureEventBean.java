/*
 * Carries one save flag, set by the constructor and read with isSave.
 */
package pelnotor.com.bcecap.bean;

public class OfferNewBjToSureEventBean {
    boolean save;

    public OfferNewBjToSureEventBean(boolean save) {
        this.save = save;
    }

    public boolean isSave() {
        return save;
    }
}
