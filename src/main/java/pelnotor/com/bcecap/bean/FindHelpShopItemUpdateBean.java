/*
 * Holds just a success flag, read through isSuccess.
 */
package pelnotor.com.bcecap.bean;

public class FindHelpShopItemUpdateBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
