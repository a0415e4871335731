/*
 * Escapes characters that are special in HTML text and percent-encodes strings for URLs. enCode
 * runs five split-and-join passes in a fixed order. getURLEncodeStr delegates to URLEncoder with
 * UTF-8.
 */
package pelnotor.com.bcecap.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EnCodeUtil {


    /**
     * 转码方法
     *
     * @param s
     * @return
     */
    public static String enCode(String s) {
        // The -1 limit keeps trailing empty pieces, so a trailing "&" is still replaced: "a&"
        // splits to ["a",""] and becomes "a&amp;".
        String[] ar = s.split("&", -1);
        String temp = "";
        for (int i = 0; i < ar.length; i++) {
            if (i == 0) {
                temp =temp+ ar[i];
            } else {
                temp =temp+ "&amp;" + ar[i];

            }
        }
        // "&" is handled first so that entities added by later passes are not escaped again: "a<b"
        // ends as "a&lt;b", not "a&amp;lt;b".
        ar = temp.split("<", -1);
        temp = "";
        for (int i = 0; i < ar.length; i++) {
            if (i == 0) {
                temp += ar[i];
            } else {
                temp += "&lt;" + ar[i];
            }
        }
        ar = temp.split(">", -1);
        temp = "";
        for (int i = 0; i < ar.length; i++) {
            if (i == 0) {
                temp += ar[i];
            } else {
                temp += "&gt;" + ar[i];
            }
        }
        ar = temp.split("'", -1);
        temp = "";
        for (int i = 0; i < ar.length; i++) {
            if (i == 0) {
                temp += ar[i];
            } else {
                temp += "&#39;" + ar[i];
            }
        }
        // Each single space becomes its own "&nbsp;", so two spaces give two entities.
        ar = temp.split(" ", -1);
        temp = "";
        for (int i = 0; i < ar.length; i++) {
            if (i == 0) {
                temp += ar[i];
            } else {
                temp += "&nbsp;" + ar[i];
            }
        }
        return temp;
    }


    /**
     * 转成url编码
     */
    public static final String getURLEncodeStr(String s) {
        String result = "";
        try {
            // Spaces become "+" in the form encoding used here; if UTF-8 were unsupported the
            // method would return "".
            result = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
