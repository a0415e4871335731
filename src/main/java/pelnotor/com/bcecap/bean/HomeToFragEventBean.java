/*
 * Carries one message string, fixed at construction and read back through getMsg.
 */
package pelnotor.com.bcecap.bean;

public class HomeToFragEventBean {
    String msg;

    public HomeToFragEventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
