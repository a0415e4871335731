/*
 * Wraps a single isAdd flag, set by the constructor and read through isAdd.
 */
package pelnotor.com.bcecap.bean;

public class SelectPicMsgToOfferEventBean {

    boolean isAdd;

    public SelectPicMsgToOfferEventBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
