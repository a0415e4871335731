/*
 * Carries one private string, set once by the constructor and exposed only through getMsg.
 */
package pelnotor.com.bcecap.bean;

public class MsgToSelectBean {

    private String msg;

    public MsgToSelectBean(String msg){
        this.msg=msg;
    }

    public String getMsg() {
        return msg;
    }
}
