/*
 * Turns server timestamps into display strings. The three String methods take seconds and share
 * one private formatter that only varies the pattern, while getDateTimeFromMillisecond takes
 * milliseconds directly.
 */
package pelnotor.com.bcecap.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化（服务器给的是 unix 时间戳，单位秒）
 */
public class DateUtils {

    /**
     * Null, blank or non-numeric input makes parseLong throw, which yields "" instead of an
     * exception; "60" formats as one minute past the epoch.
     */
    private static String format(String seconds, String pattern) {
        try {
            long ms = Long.parseLong(String.valueOf(seconds).trim()) * 1000L;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String timedate(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd
     */
    public static String timet(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String time(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒转 yyyy-MM-dd
     */
    public static String getDateTimeFromMillisecond(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millisecond));
    }
}
