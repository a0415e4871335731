/*
 * Read-only result holding a single integer error code.
 */
package pelnotor.com.bcecap.bean;

public class ShopDelBean {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
