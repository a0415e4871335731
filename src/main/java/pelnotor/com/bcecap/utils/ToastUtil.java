/*
 * Passes straight to AppUtils.showToast, so it can be called from any thread.
 */
package pelnotor.com.bcecap.utils;

/**
 * 提示
 */
public class ToastUtil {

    public static void show(String msg) {
        AppUtils.showToast(msg);
    }
}
