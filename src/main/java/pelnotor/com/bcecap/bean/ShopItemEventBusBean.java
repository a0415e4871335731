/*
 * Wraps a single msg string set by the constructor and returned by getMsg.
 */
package pelnotor.com.bcecap.bean;

public class ShopItemEventBusBean {

    String msg;

    public ShopItemEventBusBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
