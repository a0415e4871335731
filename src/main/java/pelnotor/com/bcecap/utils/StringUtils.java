/*
 * Counts null and strings that are empty after trimming as empty.
 */
package pelnotor.com.bcecap.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
