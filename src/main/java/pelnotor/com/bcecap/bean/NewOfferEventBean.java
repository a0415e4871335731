/*
 * Carries one item id string, fixed by the constructor and exposed by getItemTid.
 */
package pelnotor.com.bcecap.bean;

public class NewOfferEventBean {
    String itemTid;

    public NewOfferEventBean(String itemTid) {
        this.itemTid = itemTid;
    }

    public String getItemTid() {
        return itemTid;
    }
}
