/*
 * Builds an uppercase initials string. ASCII characters are uppercased. Any other character is
 * encoded as GB2312, and its two-byte region-position code is looked up in SEC_POS to pick a
 * letter from LETTERS.
 */
package pelnotor.com.bcecap.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母（按 GB2312 一级汉字的拼音区间），其他字符原样大写
 */
public class PinYinUtils {

    // GB2312 一级汉字按拼音排序，各首字母的起始区位码（无 I、U、V）
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * LETTERS[i] covers codes from SEC_POS[i] up to but not including SEC_POS[i + 1], so SEC_POS
     * holds one more entry than LETTERS.
     */
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 每个汉字取拼音首字母（大写），非汉字原样（字母转大写）
     */
    public static String getPinyin(String str) {
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            return "";
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch < 128) {
                sb.append(Character.toUpperCase(ch));
            } else {
                sb.append(getFirstLetter(ch));
            }
        }
        return sb.toString();
    }

    /**
     * 单个汉字的首字母，不在一级汉字里的返回 '#'
     */
    public static char getFirstLetter(char ch) {
        try {
            byte[] bytes = String.valueOf(ch).getBytes("GB2312");
            // A character GB2312 cannot encode comes out as a single replacement byte and
            // therefore maps to '#'.
            if (bytes.length < 2) {
                return '#';
            }
            // Each byte minus 160 gives region and position, combined as region*100+position;
            // bytes 176 and 161 give 16*100+1=1601, the start of the first range.
            int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < LETTERS.length; i++) {
                if (secPos >= SEC_POS[i] && secPos < SEC_POS[i + 1]) {
                    return LETTERS[i];
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return '#';
    }
}
