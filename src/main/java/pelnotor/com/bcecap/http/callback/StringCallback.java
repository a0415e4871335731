/*
 * Callback pair that RequestCall invokes on the main thread, always passing id 0.
 */
package pelnotor.com.bcecap.http.callback;

import okhttp3.Call;

/**
 * 以字符串返回结果的回调（主线程）
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
