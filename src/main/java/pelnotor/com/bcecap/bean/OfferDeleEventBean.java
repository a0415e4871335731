/*
 * Carries one delete flag fixed at construction and read through getIsDelete.
 */
package pelnotor.com.bcecap.bean;

public class OfferDeleEventBean {
    boolean isDelete;

    public OfferDeleEventBean(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean getIsDelete() {
        return isDelete;
    }
}
