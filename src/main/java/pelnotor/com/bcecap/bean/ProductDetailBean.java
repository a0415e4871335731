/*
 * Declares only an empty nested DetailBean type, and neither class holds any data.
 */
package pelnotor.com.bcecap.bean;

public class ProductDetailBean {
    public static class DetailBean {
    }
}
