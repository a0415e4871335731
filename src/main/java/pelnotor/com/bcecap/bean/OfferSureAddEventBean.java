/*
 * Carries one add flag, set in the constructor and read with isAdd.
 */
package pelnotor.com.bcecap.bean;

public class OfferSureAddEventBean {
    boolean add;

    public OfferSureAddEventBean(boolean add) {
        this.add = add;
    }

    public boolean isAdd() {
        return add;
    }
}
