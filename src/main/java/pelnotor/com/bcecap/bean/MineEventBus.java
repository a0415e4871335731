/*
 * Carries one string, set by the constructor and read through getMsg; there is no setter.
 */
package pelnotor.com.bcecap.bean;

public class MineEventBus {
    String msg;
    public MineEventBus(String msg){
        this.msg=msg;
    }

    public String getMsg() {
        return msg;
    }
}
