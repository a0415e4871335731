/*
 * Carries one boxed Double price, which unlike a primitive double may be null.
 */
package pelnotor.com.bcecap.bean;

public class PJAddNumEventBean {
    Double price;

    public PJAddNumEventBean(Double price) {
        this.price = price;
    }

    public Double getPrice() {
        return price;
    }
}
