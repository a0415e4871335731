// Stand-in for StringUtil of the NetEase NIM UIKit (com.netease.nim.uikit), a source module never published to a registry:
// makeMd5 (lowercase hex MD5 of the UTF-8 bytes, used for the request headers) and isEmpty.
package com.netease.nim.uikit.common.util.string;

import java.security.MessageDigest;

public class StringUtil {

    public static String makeMd5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
