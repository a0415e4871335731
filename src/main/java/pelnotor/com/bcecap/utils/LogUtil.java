/*
 * Logging that the public isDebug flag switches off at runtime; e writes to Logcat at error level,
 * s to standard output.
 */
package pelnotor.com.bcecap.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null".
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void s(String msg) {
        if (isDebug) {
            System.out.println(msg);
        }
    }
}
