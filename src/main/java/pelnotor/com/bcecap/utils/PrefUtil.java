/*
 * Reads and writes booleans and strings in the same private SharedPreferences file that DataBase
 * names through SHAPENAME, so both see the same keys.
 */
package pelnotor.com.bcecap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（与 DataBase 同一个 SharedPreferences 文件）
 */
public class PrefUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(DataBase.SHAPENAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }
}
