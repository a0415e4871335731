/*
 * Wraps a single message string given at construction and read back with getMsg.
 */
package pelnotor.com.bcecap.bean;

public class GoToShopEventBean {
    String msg;

    public GoToShopEventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
