/*
 * Collects a URL, optional query parameters and headers; build turns them into an OkHttp GET
 * Request wrapped in a RequestCall.
 */
package pelnotor.com.bcecap.http.builder;

import pelnotor.com.bcecap.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求的构建：url、查询参数、请求头
 */
public class GetBuilder {

    private String url;
    private Map<String, String> params;
    private Map<String, String> headers = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        // Stores the caller's map, replacing any earlier one; its entries are read only at build
        // time.
        this.params = params;
        return this;
    }

    public GetBuilder addHeader(String key, String val) {
        // Repeating a key replaces its value; LinkedHashMap keeps headers in first-insertion
        // order.
        headers.put(key, val);
        return this;
    }

    public RequestCall build() {
        // HttpUrl.parse returns null for a malformed URL, so newBuilder then throws a
        // NullPointerException.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes names and values, so callers pass them raw.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return new RequestCall(builder.build());
    }
}
