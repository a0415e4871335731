/*
 * Pairs a boolean flag with a city string, both fixed at construction and exposed only through
 * getters.
 */
package pelnotor.com.bcecap.bean;

public class PurchaseXjEventBean {
    boolean isXj;
    String city;

    public PurchaseXjEventBean(boolean isXj, String city) {
        this.isXj = isXj;
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public boolean isXj() {
        return isXj;
    }
}
