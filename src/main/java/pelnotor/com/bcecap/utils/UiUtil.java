/*
 * Supplies the application context and density conversions, and runs work on the main thread,
 * inline when already there and posted otherwise.
 */
package pelnotor.com.bcecap.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import pelnotor.com.bcecap.application.MyApplication;

/**
 * 界面工具：上下文、dp/px 换算、切到主线程
 */
public class UiUtil {

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return MyApplication.mContext;
    }

    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dip * density + 0.5f);
    }

    public static int px2dip(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable finishes before this method returns.
            r.run();
        } else {
            handler.post(r);
        }
    }
}
