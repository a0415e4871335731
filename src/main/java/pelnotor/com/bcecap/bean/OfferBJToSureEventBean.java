/*
 * Carries one boolean given to the constructor and returned by isSave; no setter exists.
 */
package pelnotor.com.bcecap.bean;

public class OfferBJToSureEventBean {
    boolean isSave;

    public OfferBJToSureEventBean(boolean isSave){
        this.isSave = isSave;
    }

    public boolean isSave() {
        return isSave;
    }
}
