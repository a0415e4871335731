/*
 * Wraps a single boolean set once in the constructor; no setter exists.
 */
package pelnotor.com.bcecap.bean;

public class QpsNullPriceEventBean {
    boolean isNullPrice;

    public QpsNullPriceEventBean(boolean isNullPrice) {
        this.isNullPrice = isNullPrice;
    }

    public boolean isNullPrice() {
        return isNullPrice;
    }
}
