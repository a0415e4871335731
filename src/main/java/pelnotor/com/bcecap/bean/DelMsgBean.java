/*
 * Carries one message string, fixed at construction with no setter.
 */
package pelnotor.com.bcecap.bean;

public class DelMsgBean {
    String msg;

    public DelMsgBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
