/*
 * Holds a single success flag, which defaults to false when never assigned.
 */
package pelnotor.com.bcecap.bean;

public class MineUpdateBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
