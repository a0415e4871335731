/*
 * Single success flag read through isSuccess; false when never set.
 */
package pelnotor.com.bcecap.bean;

public class HelpFindShopItemDeleteBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
