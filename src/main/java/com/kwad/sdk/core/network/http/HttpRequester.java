/*
 * Sends blocking HTTP GET and POST requests through a shared OkHttpClient whose DNS goes through
 * DirectDns, and packs each outcome into an HttpResponse. Each request method builds a Request,
 * adds caller headers (most also add the default headers first), executes it on the calling
 * thread, stores the status in both code and httpCode, and reads the body as text. Exceptions are
 * not thrown but turned into an error code and message by handleError. downloadUrlToStream
 * differs: it throws on I/O failure or a non-200 status, and streams the body through
 * writeBodyToStream with progress callbacks.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.network.ConnectionConfig;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import app.crypto2.Decryptor;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class HttpRequester {
    // Extracts a status code from the message of a failed request
    private static final Pattern codePattern = Pattern.compile(Decryptor.decode(new byte[]{}, 103), 2);
    /**
     * Public and mutable; readBody reads it on every call, so changing it affects all later text
     * decoding.
     */
    public static String charset = StringDecoder.decode(new byte[]{}, 248);
    private static OkHttpClient debugClient = null;
    /**
     * Runs during class initialisation while client is still null, so createClient builds a new
     * client here.
     */
    public static OkHttpClient client = createClient();

    /**
     * In debug mode a second client is derived from client once and cached in debugClient;
     * newBuilder starts it with the same timeouts, connection specs and DNS.
     */
    public static OkHttpClient getClient() {
        if (FrameworkConfig.isDebug) {
            if (debugClient == null) {
                debugClient = client.newBuilder().build();
            }
            return debugClient;
        }
        return client;
    }

    /**
     * Connect timeout is 3 s and read timeout is 6 s; the connection specs allow modern TLS,
     * compatible TLS and plain-text HTTP. If setting the custom DNS throws, the error is logged
     * and the client is still built with OkHttp's default resolver.
     */
    private static OkHttpClient createClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                    .readTimeout(6000L, TimeUnit.MILLISECONDS)
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            try {
                builder.dns(new DirectDns());
            } catch (Throwable t) {
                LogManager.printStackTrace(t);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * paramsMap is sent as request headers, not as query parameters. If readRespBody is false,
     * body is set to an empty string after the status is stored. If addDefaults is false, the
     * default headers are skipped.
     */
    public static HttpResponse executeGet(String url, @Nullable Map<String, String> paramsMap, boolean readRespBody, boolean addDefaults) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (addDefaults) {
                addDefaultHeaders(builder);
            }
            addHeaders(builder, paramsMap);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            // If readBody then throws, httpCode keeps this status while handleError overwrites
            // code with a NetError code.
            httpResponse.code = httpResponse.httpCode = response.code();
            httpResponse.body = readRespBody ? readBody(response) : "";
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Shorthand for executeGet that always reads the body and adds the default headers.
     */
    public static HttpResponse doGet(String url, @Nullable Map<String, String> headers) {
        return executeGet(url, headers, true, true);
    }

    /**
     * paramsMap becomes URL-encoded form fields, while headers are added after the defaults.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> paramsMap) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, headers);
            addFormBody(builder, paramsMap);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            httpResponse.code = httpResponse.httpCode = response.code();
            httpResponse.body = readBody(response);
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * jsonBody must not be null: addJsonBody calls toString on it, and the resulting exception is
     * reported by handleError as a network error.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jsonBody) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addDefaultHeaders(builder);
            addHeaders(builder, headers);
            addJsonBody(builder, jsonBody);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            httpResponse.code = httpResponse.httpCode = response.code();
            httpResponse.body = readBody(response);
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Failures are thrown here rather than returned. An IOException can come from execute, and any
     * status other than 200 throws FileNotFoundException carrying the URL. The gzip flag picks
     * which of two decoded header pairs is sent. Returns true once writeBodyToStream has finished.
     */
    public static boolean downloadUrlToStream(final String url, final OutputStream outputStream, long maxSize, boolean gzip, @Nullable final AdHttpResponseListener listener) throws IOException {
        HttpResponse httpResponse = new HttpResponse();
        Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> header = new HashMap<>();
        header.put(Decryptor.decode(new byte[]{}, 118), Decryptor.decode(new byte[]{}, 175));
        if (gzip) {
            header.put(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 205));
        } else {
            header.put(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 229));
        }
        header.put(Decryptor.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 59));
        // Defaults go first so that addHeaders can replace any of them with an entry of the same
        // name from header.
        addDefaultHeaders(builder);
        addHeaders(builder, header);
        Request request = builder.build();
        Response response = getClient().newCall(request).execute();
        httpResponse.code = httpResponse.httpCode = response.code();
        if (response.code() != 200) {
            throw new FileNotFoundException(url);
        }
        writeBodyToStream(response, outputStream, maxSize, listener);
        return true;
    }

    /**
     * Each entry replaces every existing header of the same name instead of adding a second value.
     * An entry that makes removeHeader or addHeader throw, such as one with a null value, is
     * skipped silently and the rest are still applied.
     */
    private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (builder == null || headers == null || headers.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry != null) {
                try {
                    builder.removeHeader(entry.getKey());
                    builder.addHeader(entry.getKey(), entry.getValue());
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * The map holds form fields. Values pass through encode, so a null or empty value becomes an
     * empty field. For example {"a":"x y"} yields the field a=x+y, because URLEncoder turns a
     * space into a plus sign.
     */
    private static void addFormBody(Request.Builder builder, Map<String, String> headers) {
        FormBody formBody = null;
        if (headers != null && !headers.isEmpty()) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    try {
                        formBodyBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception e) {

                    }
                }
            }
            formBody = formBodyBuilder.build();
        }
        // Only a non-empty map sets a POST body; otherwise the builder keeps OkHttp's default GET
        // method.
        if (builder != null && formBody != null) {
            builder.post(formBody);
        }

    }

    /**
     * The JSON text is posted with the decoded media type; MediaType.parse returns null for an
     * unparseable type.
     */
    private static void addJsonBody(Request.Builder builder, JSONObject jsonObject) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 87)), jsonObject.toString());
        builder.post(requestBody);
    }

    /**
     * Stores the exception first. Only when httpCode is still -1 does it try to recover a status
     * from an IOException message through codePattern, and a failed parse leaves -1. Timeouts map
     * to NetError.TIMEOUT; every other exception maps to NETWORK_ERROR, with the stack trace
     * appended to the body. So code always ends as a NetError code, while httpCode may hold a real
     * HTTP status.
     */
    private static void handleError(@NonNull HttpResponse httpResponse, Exception e) {
        httpResponse.exception = e;
        if (httpResponse.httpCode == -1) {
            if (e instanceof IOException) {
                String msg = e.getMessage();
                if (msg != null) {
                    Matcher matcher = codePattern.matcher(msg);
                    if (matcher.find()) {
                        try {
                            httpResponse.httpCode = Integer.parseInt(matcher.group(1));
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
        }
        if (e instanceof SocketTimeoutException) {
            httpResponse.code = NetError.TIMEOUT.errorCode;
            httpResponse.body = NetError.TIMEOUT.msg;
        } else {
            httpResponse.code = NetError.NETWORK_ERROR.errorCode;
            httpResponse.body = NetError.NETWORK_ERROR.msg + Decryptor.decode(new byte[]{}, 194) + ThreadUtils.getStackTraceString(e);
        }
        if (FrameworkConfig.isDebug) {
            LogManager.printStackTraceOnly(e);
        }
    }

    /**
     * Builds a multipart/form-data body from the parts the caller's AdHttpBodyBuilder supplies
     * through the callback below. Parts keep the order in which the callback is invoked. Only the
     * caller's headers are added here, not the defaults. If httpBodyBuilder is null or adds no
     * part, MultipartBody.Builder.build throws, and handleError reports that as a network error.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, AdHttpBodyBuilder httpBodyBuilder) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            final MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (httpBodyBuilder != null) {
                httpBodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public void addFormDataPart(String name, String value) {
                        bodyBuilder.addFormDataPart(name, value);
                    }

                    @Override
                    public void addFormDataPart(String name, String fileName, String contentType, byte[] bytes) {
                        // An unparseable contentType gives a null media type, so the part carries
                        // no content type of its own.
                        RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), bytes);
                        bodyBuilder.addFormDataPart(name, fileName, fileBody);
                    }
                });
            }
            RequestBody requestBody = bodyBuilder.build();
            Request.Builder builder = new Request.Builder().url(url).post(requestBody);
            addHeaders(builder, headers);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            httpResponse.code = httpResponse.httpCode = response.code();
            httpResponse.body = readBody(response);
        } catch (Exception e) {
            handleError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Reads the whole body as text in charset. It gunzips first when any value of the decoded
     * response header equals the decoded token, ignoring case. Lines are joined without their line
     * breaks, so "a\nb" comes back as "ab". The finally block closes the wrappers from the
     * outermost inward, also when reading fails.
     */
    private static String readBody(Response response) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        GZIPInputStream zipInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = response.body().byteStream();
            List<String> contentEncoding = response.headers(StringDecoder.decode(new byte[]{}, 162));
            boolean gzipped = false;
            if (contentEncoding != null) {
                for (String encoding : contentEncoding) {
                    if (Decryptor.decode(new byte[]{}, 180).equalsIgnoreCase(encoding)) {
                        gzipped = true;
                        break;
                    }
                }
            }
            InputStream sourceStream = inputStream;
            if (gzipped) {
                zipInputStream = new GZIPInputStream(inputStream);
                sourceStream = zipInputStream;
            }
            inputStreamReader = new InputStreamReader(sourceStream, charset);
            // The 8-char buffer only affects how often the underlying stream is read, not the text
            // returned.
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            for (String line; (line = bufferedReader.readLine()) != null; ) {
                sb.append(line);
            }
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);

            IoUtils.closeQuietly(zipInputStream);
            IoUtils.closeQuietly(inputStream);
        }
        return sb.toString();
    }

    // A positive maxSize only reads until more than maxSize bytes came in; a negative one
    // copies the whole body into resultStream until the listener asks to stop.
    private static boolean writeBodyToStream(Response response, OutputStream resultStream, long maxSize, AdHttpResponseListener listener) throws IOException {
        InputStream inputStream = null;
        GZIPInputStream zipInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(listener);
            inputStream = response.body().byteStream();
            // contentLength is -1 when the header is missing or not numeric, and it is passed
            // as-is to every progress callback.
            List<String> contentEncoding = response.headers(Decryptor.decode(new byte[]{}, 174));
            long contentLength = getContentLength(response);
            boolean gzipped = false;
            if (contentEncoding != null) {
                for (String encoding : contentEncoding) {
                    if (Decryptor.decode(new byte[]{}, 72).equalsIgnoreCase(encoding)) {
                        gzipped = true;
                        break;
                    }
                }
            }
            InputStream sourceStream = inputStream;
            if (gzipped) {
                zipInputStream = new GZIPInputStream(inputStream);
                sourceStream = zipInputStream;
            }
            bufferedInputStream = new BufferedInputStream(sourceStream);
            long totalRead = 0;
            byte[] buffer = new byte[1024];
            int readCount;
            // Bytes are only counted here, never written to resultStream. If each read fills the
            // 1024-byte buffer, a maxSize of 1500 stops after the second read at 2048 bytes. With
            // maxSize 0 neither branch runs: the start callback has fired but nothing is read.
            if (maxSize > 0) {
                while ((readCount = bufferedInputStream.read(buffer)) != -1) {
                    totalRead += readCount;
                    AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, contentLength);
                    if (totalRead > maxSize) {
                        break;
                    }
                }
            } else if (maxSize < 0) {
                // A null resultStream still drains the body and reports progress, just without
                // writing.
                if (resultStream != null) {
                    bufferedOutputStream = new BufferedOutputStream(resultStream);
                }
                while ((readCount = bufferedInputStream.read(buffer)) != -1) {
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, readCount);
                    }
                    totalRead += readCount;
                    // A true return stops the copy; the bytes of this read have already been
                    // written.
                    if (AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, contentLength)) {
                        break;
                    }
                }
                // Flushing pushes the last buffered bytes into resultStream before the streams are
                // closed below.
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                }
            }
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            IoUtils.closeQuietly(bufferedOutputStream);

            IoUtils.closeQuietly(zipInputStream);
            IoUtils.closeQuietly(inputStream);
        }
        return true;
    }

    /**
     * A null or empty input yields an empty string. An unsupported charset name is logged and also
     * yields an empty string, so the field is still sent but blank.
     */
    private static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, Decryptor.decode(new byte[]{}, 252));
        } catch (UnsupportedEncodingException e) {
            LogManager.printStackTrace(e);
            return "";
        }
    }

    /**
     * A missing header gives null, and Long.parseLong(null) throws, so both missing and
     * non-numeric values return -1.
     */
    private static long getContentLength(Response response) {
        String contentLengthStr = response.header(StringDecoder.decode(new byte[]{}, 234));
        try {
            return Long.parseLong(contentLengthStr);
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * addHeader appends rather than replaces, so these three decoded headers are added even if
     * already present; only a later addHeaders call with the same names removes them.
     */
    private static void addDefaultHeaders(Request.Builder builder) {
        builder.addHeader(StringDecoder.decode(new byte[]{}, 171), ConnectionConfig.getUserAgent());
        builder.addHeader(StringDecoder.decode(new byte[]{}, 184), ConnectionConfig.getDefaultHeaderValue());
        builder.addHeader(Decryptor.decode(new byte[]{}, 164), ConnectionConfig.getExtraHeaderValue());
    }

}
