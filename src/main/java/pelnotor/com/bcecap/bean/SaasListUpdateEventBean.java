/*
 * Wraps one boolean, set at construction and read back through isUpdate.
 */
package pelnotor.com.bcecap.bean;

public class SaasListUpdateEventBean {
    boolean update;

    public SaasListUpdateEventBean(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
