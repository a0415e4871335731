/*
 * Wraps one prepared Request; execute enqueues it on the shared OkHttp client and posts exactly
 * one of onError or onResponse to the main thread through the OkHttpUtils handler.
 */
package pelnotor.com.bcecap.http.request;

import pelnotor.com.bcecap.http.OkHttpUtils;
import pelnotor.com.bcecap.http.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 构建好的请求：execute 异步执行，结果回到主线程
 */
public class RequestCall {

    private Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Call call = utils.getOkHttpClient().newCall(request);
        // enqueue runs these methods on OkHttp worker threads, so they must not touch views
        // directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Non-2xx codes are thrown so they reach onError through the catch below; e.g.
                    // a 404 becomes an IOException naming code 404.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    // The body is read on the worker thread before posting, because it cannot be
                    // read once the response is closed in finally.
                    final String body = response.body().string();
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (final Exception e) {
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                } finally {
                    // Closes the response on every path, success or error, releasing the
                    // connection.
                    response.close();
                }
            }
        });
    }
}
