/*
 * Wraps one success flag, false unless assigned from outside this class.
 */
package pelnotor.com.bcecap.bean;

public class MineMarketItemBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
