/*
 * Performs blocking HTTP exchanges over HttpURLConnection. request and postRaw catch failures and
 * turn them into HttpResponse fields, while downloadUrlToStream lets IOException reach the caller.
 * request (and doGet through it) sends caller headers and can read the whole body. Both doPost
 * overloads build one body string, either URL-encoded pairs or JSON text, and pass it to postRaw,
 * which sends it and reads the reply only on status 200. downloadUrlToStream streams a body while
 * reporting progress to an AdHttpResponseListener. Errors in request and postRaw go through
 * handleError, which keeps the HTTP status in httpCode and puts an error code and text into code
 * and body.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.config.DebugConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.ConnectionConfig;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class HttpHelper {
    /**
     * Caller headers are applied before the fixed method and request property, so a caller header
     * with that property's name is replaced by setRequestProperty. ConnectionConfig is applied
     * only when applyConfig is true. When readBody is false the body is empty text, not null.
     */
    public static HttpResponse request(String url, Map<String, String> headers, boolean readBody, boolean applyConfig) {
        HttpResponse response = new HttpResponse();
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try {
            URL urlInstance = new URL(url);
            connection = (HttpURLConnection) urlInstance.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            applyHeaders(connection, headers);
            byte[] b0 = new byte[]{};
            connection.setRequestMethod(StringDecoder.decode(b0, 105));
            byte[] b1 = new byte[]{};
            byte[] b2 = new byte[]{};
            connection.setRequestProperty(Decryptor.decrypt2(b1, 90), Decryptor.decrypt2(b2, 219));

            if (applyConfig) {
                ConnectionConfig.apply(connection);
            }

            // getResponseCode sends the request. If it throws, code is still 0 and handleError
            // sets httpCode to -1. If a later body read fails, the status already stored survives
            // in httpCode.
            int code = connection.getResponseCode();
            response.httpCode = code;
            response.code = code;

            StringBuilder builder = new StringBuilder();
            if (readBody) {
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int read;
                // Each chunk of up to 1024 bytes is turned into text with the platform default
                // charset.
                while ((read = inputStream.read(buffer)) != -1) {
                    String chunk = new String(buffer, 0, read);
                    builder.append(chunk);
                }
            }

            response.body = builder.toString();
        } catch (Exception e) {
            handleError(response, e);
        } finally {
            // Runs on success and on failure, so the connection and stream are released in both
            // cases.
            IoUtils.disconnect(connection);
            IoUtils.closeQuietly(inputStream);
        }

        return response;
    }

    /**
     * Returns the first value of the response header whose lowercased name equals the decoded key,
     * parsed as a long. Returns -1 when no header matches or its value does not parse. The entry
     * with a null name is skipped. Reading the header fields makes the connection perform the
     * request.
     */
    private static long getTotalLength(HttpURLConnection connection) {
        byte[] b0 = new byte[]{};
        String key = StringDecoder.decode(b0, 136);
        Map<String, List<String>> headers = connection.getHeaderFields();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String k = entry.getKey();
            if (k != null && key.equals(k.toLowerCase())) {
                try {
                    List<String> values = entry.getValue();
                    String valueStr = values.get(0);
                    return Long.parseLong(valueStr);
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
        return -1L;
    }

    /**
     * Always reads the body and applies ConnectionConfig.
     */
    public static HttpResponse doGet(String url, Map<String, String> requestHeaders) {
        return request(url, requestHeaders, true, true);
    }

    /**
     * Only values are encoded, keys go in as given. For two entries the text is key1, separator,
     * value1, separator, key2, separator, value2, separator, and its final character is then cut.
     * A null map gives a null body and an empty map gives empty text, and postRaw writes neither
     * of them.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String bodyParams = null;

        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = encode(entry.getValue());
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, 177));
                sb.append(value);
                sb.append(StringDecoder.decode(new byte[]{}, 230));
            }
            String data = sb.toString();
            int length = data.length();
            bodyParams = length > 0 ? data.substring(0, length - 1) : data;
        }

        return postRaw(url, headers, bodyParams, false);
    }

    /**
     * Unlike request, this lets IOException reach the caller, and in that case notifyResponseEnd
     * is not called. When maxSize is positive, bytes are counted but not written. When it is
     * negative, the whole body is copied to outputStream. When it is zero, neither loop runs and
     * nothing is read, but the method still returns true.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, boolean usePrimaryHeader, AdHttpResponseListener responseListener) throws IOException {
        boolean headerFlag = usePrimaryHeader;
        HttpURLConnection connection = null;
        OutputStream writeStream = null;
        BufferedInputStream input = null;

        try {
            URL urlInstance = new URL(url);
            connection = (HttpURLConnection) urlInstance.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            AdHttpResponseHelper.notifyResponseStart(responseListener);

            byte[] b0 = new byte[]{};
            byte[] b1 = new byte[]{};
            connection.setRequestProperty(Decryptor.decrypt2(b0, 143), Decryptor.decrypt2(b1, 182));

            // 10 seconds to connect and 120 seconds between reads, which is longer than postRaw's
            // 5-second limits.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(120_000);
            connection.setUseCaches(false);
            connection.setDoInput(true);

            if (headerFlag) {
                byte[] b3 = new byte[]{};
                byte[] b4 = new byte[]{};
                connection.setRequestProperty(Decryptor.decrypt2(b3, 79), StringDecoder.decode(b4, 38));
            } else {
                byte[] b5 = new byte[]{};
                byte[] b6 = new byte[]{};
                connection.setRequestProperty(StringDecoder.decode(b5, 202), StringDecoder.decode(b6, 206));
            }

            byte[] b7 = new byte[]{};
            byte[] b8 = new byte[]{};
            connection.setRequestProperty(Decryptor.decrypt2(b7, 140), Decryptor.decrypt2(b8, 15));
            ConnectionConfig.apply(connection);

            // Taken before getInputStream. The value is passed to each progress callback as the
            // total, and -1 means the length is unknown.
            long totalLength = getTotalLength(connection);
            input = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[1024];
            long bytesRead = 0L;

            if (maxSize > 0L) {
                // Read up to just past the limit without writing anything
                int readBytes;
                while ((readBytes = input.read(buffer)) != -1) {
                    bytesRead += readBytes;
                    AdHttpResponseHelper.notifyResponseProgress(responseListener, bytesRead, totalLength);
                    // Example with full 1024-byte reads and maxSize 1500: after the first read the
                    // count is 1024, so the loop continues; after the second it is 2048, which is
                    // above the limit, so the loop stops.
                    if (bytesRead > maxSize) {
                        break;
                    }
                }
            } else if (maxSize < 0L) {
                if (outputStream != null) {
                    // A null outputStream still drains the body, so progress is reported without
                    // copying anything.
                    writeStream = new BufferedOutputStream(outputStream);
                } else {
                    writeStream = null;
                }

                int readLen;
                while ((readLen = input.read(buffer)) != -1) {
                    if (writeStream != null) {
                        writeStream.write(buffer, 0, readLen);
                    }
                    bytesRead += readLen;
                    // A true return from the listener stops the copy early. The probe branch above
                    // ignores this value.
                    if (AdHttpResponseHelper.notifyResponseProgress(responseListener, bytesRead, totalLength)) {
                        break;
                    }
                }

                if (writeStream != null) {
                    // Pushes buffered bytes to the caller's stream. Closing writeStream in finally
                    // also closes outputStream, because BufferedOutputStream closes the stream it
                    // wraps.
                    writeStream.flush();
                }
            }

            AdHttpResponseHelper.notifyResponseEnd(responseListener);
            return true;
        } finally {
            IoUtils.closeQuietly(writeStream);
            IoUtils.closeQuietly(input);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Null or empty input gives empty text. An encoding failure is logged and also gives empty
     * text.
     */
    private static String encode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        try {
            return URLEncoder.encode(content, StringDecoder.decode(new byte[]{}, 171));
        } catch (UnsupportedEncodingException e) {
            LogManager.printStackTrace(e);
            return "";
        }
    }

    /**
     * A null JSON object gives a null body, which postRaw skips, so only the headers are sent.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jsonBody) {
        String body = null;
        if (jsonBody != null) {
            body = jsonBody.toString();
        }

        return postRaw(url, headers, body, true);
    }

    /**
     * Does nothing when either argument is null. Entries are set in map iteration order, and a
     * later entry replaces an earlier one with the same name.
     */
    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers == null || connection == null) {
            return;
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Order matters here: the fixed header chosen by isJson, then ConnectionConfig, then the
     * caller headers. Caller headers are set last, so they win over the earlier ones for the same
     * name. connect() runs before the body is written, and the reply body is read only for status
     * 200; any other status leaves body unset.
     */
    private static HttpResponse postRaw(String url, Map<String, String> headers, String bodyContent, boolean isJson) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        OutputStream outStream = null;

        try {
            URL urlInstance = new URL(url);
            connection = (HttpURLConnection) urlInstance.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);

            connection.setDoInput(true);
            connection.setDoOutput(true);

            byte[] b0 = new byte[]{};
            connection.setRequestMethod(Decryptor.decrypt2(b0, 160));

            byte[] b1 = new byte[]{};
            if (isJson) {
                connection.setRequestProperty(StringDecoder.decode(b1, 133), StringDecoder.decode(new byte[]{}, 26));
            } else {
                byte[] b2 = new byte[]{};
                connection.setRequestProperty(Decryptor.decrypt2(b2, 84), StringDecoder.decode(new byte[]{}, 232));
            }

            ConnectionConfig.apply(connection);
            applyHeaders(connection, headers);

            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.connect();

            // Null or empty content sends no body. Text is encoded with the platform default
            // charset.
            if (!TextUtils.isEmpty(bodyContent)) {
                outStream = connection.getOutputStream();
                outStream.write(bodyContent.getBytes());
                outStream.flush();
            }

            int responseCode = connection.getResponseCode();
            response.code = responseCode;
            response.httpCode = responseCode;

            if (responseCode == 200) {
                InputStream input = connection.getInputStream();
                String data = readString(input);
                response.body = data;
            }
        } catch (Exception e) {
            handleError(response, e);
        } finally {
            IoUtils.disconnect(connection);
            IoUtils.closeQuietly(outStream);
        }

        return response;
    }

    private static void handleError(@NonNull HttpResponse response, Exception e) {
        // A code of 0 means no status arrived, so httpCode becomes -1; otherwise the real status
        // is kept. Example: status 200 followed by a read failure ends with httpCode 200 and code
        // set to NetError.UNKNOWN's errorCode.
        response.httpCode = response.code == 0 ? -1 : response.code;
        response.error = e;

        if (e instanceof SocketTimeoutException) {
            NetError timeout = NetError.TIMEOUT;
            response.code = timeout.errorCode;
            response.body = timeout.msg;
        } else {
            response.code = NetError.UNKNOWN.errorCode;
            // For errors other than timeouts, the body carries the UNKNOWN message, a separator
            // and the full stack trace.
            response.body = NetError.UNKNOWN.msg + StringDecoder.decode(new byte[]{}, 48) + ThreadUtils.stackTraceOf(e);
        }

        if (DebugConfig.isDebug) {
            LogManager.printStackTraceOnly(e);
        }
    }

    /**
     * Returns null when reading fails, and closes the stream in every case.
     */
    private static String readString(InputStream inputStream) {
        try {
            return StreamUtils.readString(inputStream);
        } catch (IOException e) {
            LogManager.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }
}
