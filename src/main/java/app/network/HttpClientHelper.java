/*
 * Wraps one shared OkHttpClient with 15-second timeouts and no proxy behind a lazily created
 * singleton. It offers a blocking GET that returns the body text and a blocking POST of raw bytes
 * that returns the Response. Both calls run on the caller's thread and catch every Throwable,
 * logging it, so callers see a failure only as an empty string or null.
 */
package app.network;

import com.s.j.StringDecoder;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP客户端助手
 * 提供基于OkHttp的HTTP请求功能，包括GET和POST请求
 */
public class HttpClientHelper {

    private static HttpClientHelper instance;
    private OkHttpClient client;
    /**
     * Decoded once, when the class is loaded.
     */
    public static final String constantLabel = StringDecoder.decode(new byte[] {}, 236);

    /**
     * 私有构造函数，初始化HTTP客户端
     * 配置连接、读取、写入超时时间为15秒
     * 禁用系统代理
     */
    private HttpClientHelper() {
        try {
            // Proxy.NO_PROXY makes requests ignore any system proxy. If building the client
            // throws, client stays null.
            client = new OkHttpClient().newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取HTTP客户端助手实例
     *
     * @return HttpClientHelper实例（单例模式）
     */
    public static HttpClientHelper getInstance() {
        // The helper is created on the first call and reused by every later caller.
        if (instance == null) {
            instance = new HttpClientHelper();
        }
        return instance;
    }

    /**
     * 发送GET请求
     *
     * @param targetUrl 目标URL
     * @return 响应体字符串，请求失败时返回空字符串
     */
    public String httpGet(String targetUrl) {
        // This default is what callers get for a non-2xx status and for any exception.
        String backInfo = "";
        try {
            Request request = new Request.Builder().url(targetUrl).get().build();

            Response rsp = client.newCall(request).execute();
            int isResult = rsp.code();

            // Only 2xx bodies are read: a 200 or 204 returns its body text, while a 404 returns
            // "".
            if ((isResult < 300) && (isResult >= 200)) {
                ResponseBody body = rsp.body();
                // ResponseBody.string() reads the whole body into memory and closes it.
                backInfo = body.string();
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[] {}, 147), Decryptor.decrypt2(new byte[] {}, 71) + backInfo);
            }

            // Status code and message are logged for every response that arrives, whether or not
            // it succeeded.
            LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 140),
                StringDecoder.decode(new byte[] {}, 246) + isResult + Decryptor.decrypt2(new byte[] {}, 21) + rsp.message());

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[] {}, 151),
            Decryptor.decrypt2(new byte[] {}, 96) + e);
        }

        return backInfo;
    }

    /**
     * 发送POST请求
     * 支持上传二进制数据
     *
     * @param targetUrl      目标URL
     * @param protobufStream 要上传的二进制数据
     * @return HTTP响应对象，请求失败时返回null
     */
    public Response httpPost(String targetUrl, byte[] protobufStream) {
        Response response = null;
        try {
            // 创建请求体
            RequestBody requestBody = RequestBody.create(
                MediaType.parse(StringDecoder.decode(new byte[] {}, 157)), protobufStream);

            // 构建POST请求
            Request request = new Request.Builder().url(targetUrl).post(requestBody).build();

            // 执行请求
            Response rsp = client.newCall(request).execute();
            // The Response goes back open and unread, whatever its status code, so the caller must
            // consume and close it; null means the call threw.
            response = rsp;

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringDecoder.decode(new byte[] {}, 89),
            Decryptor.decrypt2(new byte[] {}, 187) + e);
        }

        return response;
    }

}
