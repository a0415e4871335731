/*
 * Holds a total price and a total count passed in together through the constructor.
 */
package pelnotor.com.bcecap.bean;

public class ShopActToXJEventBean {
    /**
     * No getters exist, so these values can only be read through the package-private fields by
     * classes in the same package.
     */
    Double allPrice;
    int allNum;

    public ShopActToXJEventBean(Double allPrice, int allNum) {
        this.allPrice = allPrice;
        this.allNum = allNum;
    }
}
