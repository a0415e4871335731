/*
 * Carries one boolean given to the constructor and read back through isIdDelete; no setter exists.
 */
package pelnotor.com.bcecap.bean;

public class OfferBJToSureDelEventBean {
    boolean idDelete;

    public OfferBJToSureDelEventBean(boolean idDelete){
        this.idDelete = idDelete;
    }

    public boolean isIdDelete() {
        return idDelete;
    }
}
