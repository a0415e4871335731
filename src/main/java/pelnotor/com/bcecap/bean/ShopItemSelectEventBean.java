/*
 * Same single-string shape as ShopItemEventBusBean: one msg fixed at construction.
 */
package pelnotor.com.bcecap.bean;

public class ShopItemSelectEventBean {

    String msg;

    public ShopItemSelectEventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
