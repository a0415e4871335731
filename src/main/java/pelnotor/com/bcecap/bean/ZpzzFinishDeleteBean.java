/*
 * Read-only reply holding a single success flag.
 */
package pelnotor.com.bcecap.bean;

public class ZpzzFinishDeleteBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
