/*
 * Carries one update flag, set by its constructor and read through isUpdate.
 */
package pelnotor.com.bcecap.bean;

public class LogisticsAddEventBean {
    boolean update;

    public LogisticsAddEventBean(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
