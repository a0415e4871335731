/*
 * Holds one boolean flag, set in the constructor and changeable afterwards through setPurchase;
 * isPurchase reads it back.
 */
package pelnotor.com.bcecap.bean;

public class PurchaseToOfferSureEventBean {
    boolean isPurchase;

    public PurchaseToOfferSureEventBean(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }
}
