package pelnotor.com.bcecap.bean;

/**
 * Holds one success flag, which reads false until setSuccess is called; there are no constructor
 * arguments.
 */
public class MineMsgUpdateBean {
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
