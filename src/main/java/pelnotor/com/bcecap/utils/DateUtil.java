/*
 * Formats a Unix time in seconds as yyyy-MM-dd HH:mm:ss in the default time zone, so "1" is one
 * second after the epoch; null or non-numeric input yields "".
 */
package pelnotor.com.bcecap.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 秒数时间戳转日期字符串
 */
public class DateUtil {

    public static String parseSecond2String(String second) {
        try {
            long ms = Long.parseLong(String.valueOf(second).trim()) * 1000L;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
