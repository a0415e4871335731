/*
 * Carries one int return id, given at construction and changeable afterwards through its setter.
 */
package pelnotor.com.bcecap.bean;

public class CancelReturnEventBean {
    public int getReturnTid() {
        return returnTid;
    }

    public void setReturnTid(int returnTid) {
        this.returnTid = returnTid;
    }

    int returnTid;

    public CancelReturnEventBean(int returnTid) {
        this.returnTid = returnTid;
    }
}
