/*
 * Lazily creates one shared OkHttpClient with 10 s connect and 20 s read timeouts, plus a Handler
 * on the main looper; RequestCall fetches both through getInstance to run requests and to post
 * callbacks back to the UI thread.
 */
package pelnotor.com.bcecap.http;

import android.os.Handler;
import android.os.Looper;

import pelnotor.com.bcecap.http.builder.GetBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * okhttp3 的简单封装（okhttputils 风格）：OkHttpUtils.get().url(..).params(..).addHeader(..).build().execute(callback)，
 * 回调在主线程
 */
public class OkHttpUtils {

    private static OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so that concurrent first calls cannot build two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    /**
     * Returns a fresh builder each time; no state is shared between requests before execute.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }
}
