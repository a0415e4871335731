/*
 * Static helpers shared across the app: a toast that can be shown from any thread, timestamp and
 * money formatting, the app version name, masking of strings, and a multipart image upload
 * request. The toast path relies on MyApplication.mContext being set and on one Handler bound to
 * the main looper, created when the class loads.
 */
package pelnotor.com.bcecap.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.global.GlobalContant;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 常用工具：提示、时间、金额格式、版本号、上传图片的请求
 */
public class AppUtils {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread whichever thread calls
     * showToast.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 提示（任意线程可调用，在主线程显示）
     */
    public static void showToast(final String msg) {
        // On the main thread the toast shows at once; other threads post it, because a Toast must
        // be created on a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 当前时间 yyyyMMddHHmmss（14位），用于请求头 Key
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 金额保留两位小数
     */
    public static String doubleToString(double d) {
        // Going through String.valueOf keeps the decimal form as printed, so 2.675 rounds HALF_UP
        // to 2.68 rather than to 2.67 as its binary value would.
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额保留两位小数，去掉末尾的0（10.50 → 10.5，10.00 → 10）
     */
    public static String doubleToZeroString(double d) {
        BigDecimal value = new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP);
        // Zero is answered directly, so inputs such as 0.004 or -0.001, which round to 0.00, give
        // "0".
        if (value.signum() == 0) {
            return "0";
        }
        // For example 10.505 rounds to 10.51 and stays that way, while 10.50 becomes 10.5.
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Returns "" instead of failing when the package lookup throws.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保留前 frontNum 位和后 endNum 位，中间用*代替（手机号、账号等）
     */
    public static String replaceString2Star(String content, int frontNum, int endNum) {
        // Null, negative counts and strings too short to keep both ends plus at least one star all
        // come back unchanged.
        if (content == null || frontNum < 0 || endNum < 0 || frontNum + endNum >= content.length()) {
            return content;
        }
        // For "13812345678" with 3 and 4, the loop adds 11 - 4 - 3 = 4 stars, giving
        // "138****5678".
        StringBuilder sb = new StringBuilder(content.substring(0, frontNum));
        for (int i = frontNum; i < content.length() - endNum; i++) {
            sb.append('*');
        }
        sb.append(content.substring(content.length() - endNum));
        return sb.toString();
    }

    /**
     * unix 时间戳（秒）转 yyyy-MM-dd HH:mm
     */
    public static String timedate(String time) {
        return DateUtils.timedate(time);
    }

    /**
     * 上传一张图片的请求（GlobalContant.ImageUpload），返回结果解析为 FindHelpImgNewBean
     */
    public static Request imageUploadRequest(File file, String imageType, String locationRemark) {
        // The form has four parts: the file, sent as image/jpg under "image", the image type, the
        // stored userTid read from DataBase, and the location remark.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file))
                .addFormDataPart("imageType", imageType)
                .addFormDataPart("userTid", DataBase.getString("userTid"))
                .addFormDataPart("locationRemark", locationRemark)
                .build();
        return new Request.Builder().url(GlobalContant.ImageUpload).post(body).build();
    }
}
