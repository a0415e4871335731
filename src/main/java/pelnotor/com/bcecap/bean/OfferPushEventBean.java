/*
 * Carries one yctname string set at construction; null is stored as given.
 */
package pelnotor.com.bcecap.bean;

public class OfferPushEventBean {
    String yctname;

    public OfferPushEventBean(String yctname) {
        this.yctname = yctname;
    }

    public String getYctname() {
        return yctname;
    }
}
