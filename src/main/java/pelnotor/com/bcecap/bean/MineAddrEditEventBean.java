/*
 * Carries one update flag, set by the constructor and read by isUpdate.
 */
package pelnotor.com.bcecap.bean;

public class MineAddrEditEventBean {
    boolean update;

    public MineAddrEditEventBean(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
