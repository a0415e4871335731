/*
 * Carries a single success flag, false unless set.
 */
package pelnotor.com.bcecap.bean;

public class FindHelpImgDeleteBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
