/*
 * Wraps HttpClientManager with synchronous and callback-based GET and POST helpers that build
 * OkHttp request bodies from strings, bytes, JSON maps or form maps. Synchronous methods return an
 * HttpResponse. The async variants either delegate to the manager's own async calls, or run the
 * synchronous method on the ThreadPoolManager pool and then hand the result to the callback on the
 * main thread through MainThreadRunner. Every async path checks the callback for null before
 * invoking it. appendParams builds query URLs for the GET paths, and buildHeaders merges the
 * HttpConfig headers with one fixed header.
 */
package app.http.client;

import android.text.TextUtils;
import android.util.Log;

import com.shield.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.task.ThreadPoolManager;
import app.util2.MainThreadRunner;
import app.crypto2.Decryptor;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApiClient {

    /**
     * Receives the finished HttpResponse; the pool-based async methods in this class invoke it on
     * the main thread.
     */
    public interface ResponseCallback {
        void onRequestFinish(HttpResponse response);
    }
    private HttpConfig config;
    private OkHttpClient okHttpClient;

    // 通过 HttpConfig 获取配置
    public HttpConfig getConfig() {
        return config;
    }

    // 构造函数
    public ApiClient() {
        // The no-argument form starts from a fresh HttpConfig, so getConfig returns a usable
        // object without the caller supplying one.
        this.config = new HttpConfig();
        initialize();
    }

    // 带配置的构造函数
    public ApiClient(HttpConfig config) {
        this.config = config;
        initialize();
    }

    /**
     * Touches the HttpClientManager singleton at construction; the returned instance is not kept,
     * and every request fetches it again.
     */
    private void initialize() {
        HttpClientManager.getInstance();
    }

    /**
     * get 方式异步访问 URL
     *
     * 请求完成后，通过回调函数将结果传递给调用者。
     *
     * @param url 目标 URL，用于指定请求的目标地址。
     * @param callback 回调接口，用于在请求完成后处理响应结果。
     */
    public void getAsync(final String url,
                         final ResponseCallback callback) {
        // Passes null params and an empty trailing string to the manager; the wrapping callback
        // exists only to drop the result when the caller passed a null callback.
        HttpClientManager.getInstance().getAsyncString(url, null,
                new ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse response) {
                // 如果回调不为空，处理并传递响应结果
                if (callback != null) {
                    callback.onRequestFinish(response);
                }
            }
        },"");
    }

    /**
     * get 方式访问 URL 并获取响应
     *
     * @param url 目标 URL，该参数指定要访问的目标 URL 地址
     * @return 返回 HttpResponse 对象，该对象包含了响应的状态码、响应头和响应体等信息
     */
    public HttpResponse get(String url) {
        return getWithParams(url, null);
    }

    public void getWithParamsAsync(final String url,
                                   Map<String, String> params,
                                   final ResponseCallback callback) {
        // Parameters are folded into the URL first, so the async GET itself carries no separate
        // parameter map.
        String fullUrl = appendParams(url, params);
        getAsync(fullUrl, callback);
    }

    public HttpResponse getWithParams(String url,
                                      Map<String, String> params) {

// 创建HTTP请求
        try {
          // Any exception from the manager is swallowed and replaced by a blank HttpResponse,
          // whose default statusCode of 500 signals failure to the caller instead of a throw.
          return  HttpClientManager.getInstance().getStringWithParams(url, params);
        } catch (Exception e) {
            // 出错时返回默认响应
        }
        return new HttpResponse();
    }
    public HttpResponse postJsonMap(String url, final Map<String, String> params) {
        // Serialises each map entry as a JSON string property, then posts the text through
        // postJson.
        String json = new JSONObject(params).toString();
        return postJson(url, json);
    }

    public void postStringAsync(final String url,
                                final String body,
                                final ResponseCallback callback) {
        // The request runs on a pool thread so the caller is not blocked; it posts via postJson,
        // so the body goes out with the media type chosen there. The response is captured in a
        // final local so the main-thread runnable can deliver it after the pool work finishes.
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // 获取响应
                final HttpResponse response = postJson(url, body);

                // 确保回调在主线程执行
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }
    public HttpResponse postString(String url, String body) {
        // The body string is sent with a media type parsed from a decoded string; postBytes
        // differs in sending bytes and in its media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse(Decryptor.decrypt(new byte[]{}, 198)), body);
        return postRequest(url, requestBody);
    }
    public HttpResponse postBytes(String url, String body) {
        // String.getBytes uses the platform default charset before the byte body is built.
        RequestBody requestBody = RequestBody.create(MediaType.parse(Decryptor.decrypt(new byte[]{}, 135)), body.getBytes());
        return postRequest(url, requestBody);
    }
    public HttpResponse postJson(String url, String jsonData) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 243)), jsonData);
        return postRequest(url, body);
    }

    public HttpResponse postForm(String url, Map<String, String> formParams) {
        // A null map is treated as empty, producing a form with no fields.
        if(formParams == null)
            formParams = new HashMap<>();
        // 1. 构建请求体
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // TextUtils.isEmpty is true for null or zero length, so entries missing a key or value
            // are silently dropped; for example {a=1, b=""} sends only a=1.
            if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                continue;
            bodyBuilder.add(key, value);
        }
        // Goes straight to the manager instead of postRequest, so form posts are not logged.
        return HttpClientManager.getInstance().postBodyString(url, bodyBuilder.build());
    }
    public void postFormAsync(final String url,
                              Map<String, String> params,
                              final ResponseCallback callback) {
        // The same pool-then-main-thread hand-off as postStringAsync, here wrapping postForm.
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // 获取响应
                final HttpResponse response = postForm(url, params);

                // 确保回调在主线程执行
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }
    public void postJsonAsync(final String url, Map<String, String> params, final ResponseCallback callback) {
        // The same hand-off pattern, here wrapping postJsonMap so the map is sent as a JSON
        // object.
        ThreadPoolManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // 获取响应
                final HttpResponse response = postJsonMap(url, params);

                // 确保回调在主线程执行
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    public void postAsync(final String url, final String body,
                          final ResponseCallback callback) {
        // Uses the manager's own async text post instead of the pool, passing an empty trailing
        // string as getAsync does.
        HttpClientManager.getInstance().postTextAsync(url, body,
                new ResponseCallback() {
            @Override
            public void onRequestFinish(HttpResponse response) {
                if (callback != null) {
                    callback.onRequestFinish(response);
                }
            }
        },"");
    }

    /**
     * 处理请求并获取响应
     *
     * @param url 请求的 URL
     * @param body 请求体
     * @return 响应对象
     */
    private HttpResponse postRequest(String url, RequestBody body) {
        // Logs the URL and the RequestBody's toString at info level before each string, byte or
        // JSON post.
        String logMessage = StringDecoder.decode(new byte[]{}, 95) + url
                + StringDecoder.decode(new byte[]{}, 192)
                + body.toString();
        Log.i(StringDecoder.decode(new byte[]{}, 192), logMessage);
        return HttpClientManager.getInstance().postBodyString(url, body);
    }


    /**
     * 将请求参数添加到 URL 中
     *
     * @param baseUrl 基础 URL
     * @param params 请求参数
     * @return 包含请求参数的完整 URL
     */
    public static String appendParams(String baseUrl, Map<String, String> params) {
        // A null map returns the base URL untouched; an empty map does too, because the loop never
        // runs.
        if (params == null) {
            return baseUrl;
        }
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        boolean isFirstParam = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (isFirstParam) {
                String separator = StringDecoder.decode(new byte[]{}, 76);
                // The separator is added only when the base URL lacks it; a URL that already
                // contains it gets every entry appended with the joining prefix instead.
                if (!baseUrl.contains(separator)) {
                    urlBuilder.append(separator);
                    // Keys and values are appended as given, with no URL encoding.
                    urlBuilder.append(entry.getKey())
                            .append(Decryptor.decrypt(new byte[]{}, 36))
                            .append(entry.getValue());
                    isFirstParam = false;
                    continue;
                }
            }
            // Example: a base without the separator and two entries gives base + separator + k1 +
            // joiner + v1 + prefix + k2 + joiner + v2, in the map's iteration order.
            urlBuilder.append(Decryptor.decrypt(new byte[]{}, 24))
                    .append(entry.getKey())
                    .append(Decryptor.decrypt(new byte[]{}, 204))
                    .append(entry.getValue());
        }
        return urlBuilder.toString();
    }

    /**
     * 构建请求头
     *
     * @return 请求头
     */
    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Copies each configured header, casting its value to String.
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, (String) config.getHeaders().get(key));
        }
        // Headers.Builder.add appends rather than replaces, so this fixed pair is added after the
        // configured headers even if one of them shares its name.
        builder.add(Decryptor.decrypt(new byte[]{}, 202),
                Decryptor.decrypt(new byte[]{}, 241));
        return builder.build();
    }
}
