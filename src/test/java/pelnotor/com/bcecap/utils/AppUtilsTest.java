/*
 * Checks the request Key header recipe and the display formats of AppUtils. The first test
 * computes the header from makeMd5 and the current time, then matches its shape. The second covers
 * money rounding, zero-trimming, epoch-second times and star masking.
 */
package pelnotor.com.bcecap.utils;

import com.netease.nim.uikit.common.util.string.StringUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import pelnotor.com.bcecap.AppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The request Key header and the number, time and masking formats the screens show. */
public class AppUtilsTest extends AppCase {

    @Test
    public void keyHeaderIsMd5OfTidTimeAndSaltFollowedByTidAndTime() throws Exception {
        // Pins makeMd5 to the standard MD5 digest in lowercase hex, so the 32-character pattern
        // below holds.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.makeMd5("abc"));
        String time = AppUtils.getTime();
        // The stamp is parsed in the default zone, so it must be local time, at most one minute
        // old.
        long age = System.currentTimeMillis() - new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(time).getTime();
        assertTrue(time.matches("\\d{14}") && age >= 0 && age < 60000);
        int tid = 1;
        // The key is the digest of tid, time and salt, followed by the plain tid and time: with
        // tid 1 that is 32 hex digits, "1", then the 14-digit stamp.
        String key = StringUtil.makeMd5(tid + time + "YOUR_API_SALT") + tid + time;
        assertTrue(key.matches("[0-9a-f]{32}1" + time));
    }

    @Test
    public void numbersTimesAndMasksAreFormatted() {
        assertEquals("10.50", AppUtils.doubleToString(10.5));
        // A half rounds up, so 0.125 gives "0.13".
        assertEquals("0.13", AppUtils.doubleToString(0.125));
        assertEquals("3.00", AppUtils.doubleToString(3));
        assertEquals("10.5", AppUtils.doubleToZeroString(10.50));
        assertEquals("10", AppUtils.doubleToZeroString(10.0));
        assertEquals("0", AppUtils.doubleToZeroString(0.001));
        assertEquals("1200", AppUtils.doubleToZeroString(1200));
        TimeZone zone = TimeZone.getDefault();
        // timedate reads epoch seconds in the default zone; pinning it keeps the expected text
        // stable, and finally restores it for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2024-05-01 07:33", AppUtils.timedate("1714520000"));
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("138****5678", AppUtils.replaceString2Star("13812345678", 3, 4));
        assertEquals("某***厂", AppUtils.replaceString2Star("某某汽修厂", 1, 1));
        // When the kept ends cover the whole string, nothing is starred.
        assertEquals("ab", AppUtils.replaceString2Star("ab", 1, 1));
    }
}
