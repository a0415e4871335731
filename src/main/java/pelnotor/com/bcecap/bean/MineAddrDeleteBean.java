/*
 * Wraps one success flag that stays false unless assigned from outside.
 */
package pelnotor.com.bcecap.bean;

public class MineAddrDeleteBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
