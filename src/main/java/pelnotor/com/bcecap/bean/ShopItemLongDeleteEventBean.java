/*
 * Carries one integer tid, set in the constructor and read back through its getter.
 */
package pelnotor.com.bcecap.bean;

public class ShopItemLongDeleteEventBean {
    int tid;

    public ShopItemLongDeleteEventBean(int tid) {
        this.tid = tid;
    }

    public int getTid() {
        return tid;
    }
}
