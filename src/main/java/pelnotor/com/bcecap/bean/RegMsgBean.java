/*
 * Holds errcode and msg as strings. Unlike PjAddBean, errcode here is text.
 */
package pelnotor.com.bcecap.bean;

public class RegMsgBean {
    private String errcode;
    private String msg;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }
}
