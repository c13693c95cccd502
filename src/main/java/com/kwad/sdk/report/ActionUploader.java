/*
 * Posts a batch of action events to the upload URL taken from the device info, and reports success
 * through a callback. upload adds the list and the current time to the common params. buildBody
 * turns them into the body, and postRequest sends it as a blocking HTTP request with a 10 s
 * connect and a 30 s read timeout. An upload succeeds only on status 200 with a JSON body whose
 * checked field equals 1. Every other outcome, thrown exceptions included, increments the shared
 * failCount, which gates later uploads.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.strings.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public class ActionUploader {
    // Failed uploads since the last success; uploading is skipped once it exceeds 10
    private static int failCount;

    /**
     * 上报
     */
    @WorkerThread
    public static void upload(List<ActionEvent> list, final UploadCallback callback) {
        // The count must reach 11 to stop uploads. The only reset happens after a successful post,
        // and no post runs once this branch returns, so the skip lasts for the rest of the class's
        // lifetime.
        if (failCount > 10) {
            ReportUtils.sendLog(Decryptor.decrypt2(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 234));
            return;
        }
        ReportRequest request = EventReporter.getInstance().getDeviceInfo();
        // The same header map instance goes to buildBody, which signs with it, and then to
        // postRequest, which applies it to the connection. The body must therefore be built first.
        Map<String, String> requestHeader = request.getRequestHeader();
        JSONObject params = request.buildCommonParams();
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 236), list);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 9), System.currentTimeMillis());
        String buildBody = buildBody(requestHeader, params);
        postRequest(request.getUploadUrl(), requestHeader, buildBody, callback);
    }

    private static String buildPayload(Map<String, String> map, String str) {
        ReportRequest request = EventReporter.getInstance().getDeviceInfo();
        JSONObject jSONObject = new JSONObject();
        // All three fields are put before signing, because the signature is computed over the
        // final JSON string together with the URL and the header map.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 179), request.getSdkVersion());
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 127), request.getAppId());
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 162), ReportUtils.encodeBody(str));
        ReportUtils.signRequest(request.getUploadUrl(), map, jSONObject.toString());
        return jSONObject.toString();
    }

    private static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            // Reads in 1024-char buffered chunks. Both readers are closed again in finally, even
            // though readText already closes the buffered one.
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readText(bufferedReader);
        } finally {
            ReportUtils.closeQuietly(bufferedReader);
            ReportUtils.closeQuietly(inputStreamReader);
        }
    }

    // Sends the JSON as is, or wraps it with the SDK version and app id
    private static String buildBody(Map<String, String> map, JSONObject jSONObject) {
        return EventReporter.getInstance().getDeviceInfo().isPlainBody() ? jSONObject.toString() : buildPayload(map, jSONObject.toString());
    }

    private static void postRequest(String str, Map<String, String> map, String str2, UploadCallback uploadCallback) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            // Each batch gets its own connection. A URL that is not HTTP(S) fails the cast, which
            // the catch below counts as a failure.
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(Decryptor.decrypt2(new byte[]{}, 130));
            httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 156), Decryptor.decrypt2(new byte[]{}, 230));
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setUseCaches(false);
            applyHeaders(httpURLConnection, map);
            // The body is written only when it is non-empty. An empty body sends no payload at
            // all.
            httpURLConnection.connect();
            if (!TextUtils.isEmpty(str2)) {
                outputStream = httpURLConnection.getOutputStream();
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                outputStream.write(str2.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                String readSafely = readSafely(httpURLConnection.getInputStream());
                StringBuilder sb = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 84));
                sb.append(readSafely);
                ReportUtils.logDebug();
                if (!TextUtils.isEmpty(readSafely)) {
                    // A non-JSON response throws JSONException. The outer catch handles it and
                    // counts it as a failure.
                    JSONObject jSONObject = new JSONObject(readSafely);
                    // optInt returns 0 for a missing or non-numeric field, so such responses count
                    // as failures.
                    int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 31));
                    if (optInt == 1) {
                        failCount = 0;
                        // The callback runs on this thread, inside the try. If it throws, the
                        // catch increments failCount again after the reset.
                        uploadCallback.onSuccess();
                    } else {
                        failCount++;
                        StringBuilder sb2 = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 109));
                        sb2.append(optInt);
                        ReportUtils.logDebug();
                    }
                } else {
                    // Also reached when readSafely returned null after a read error.
                    failCount++;
                    ReportUtils.logDebug();
                }
            } else {
                failCount++;
                StringBuilder sb3 = new StringBuilder(Decryptor.decrypt2(new byte[]{}, 153));
                sb3.append(responseCode);
                ReportUtils.logDebug();
            }
        } catch (Exception e) {
            // Every exception in connecting, writing, reading or parsing counts exactly once.
            failCount++;
            ReportUtils.logError();
        } finally {
            // The connection is released and the output stream closed on every path, whether the
            // upload succeeded or failed.
            ReportUtils.disconnect(httpURLConnection);
            ReportUtils.closeQuietly(outputStream);
        }
    }

    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
        // Does nothing if either the header map or the connection is null.
        if (map != null && httpURLConnection != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private static String readText(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        try {
            stringWriter = new StringWriter();
            char[] cArr = new char[1024];
            while (true) {
                // Copies chunks until read returns -1, so the whole response is buffered in memory
                // before parsing.
                int read = reader.read(cArr);
                if (read == -1) {
                    return stringWriter.toString();
                }
                stringWriter.write(cArr, 0, read);
            }
        } finally {
            ReportUtils.closeQuietly(reader);
            ReportUtils.closeQuietly(stringWriter);
        }
    }

    /**
     * Returns null instead of throwing on IOException, and always closes the input stream.
     */
    private static String readSafely(InputStream inputStream) {
        try {
            String readStream = readStream(inputStream);
            return readStream;
        } catch (IOException e) {
            ReportUtils.logError();
            return null;
        } finally {
            ReportUtils.closeQuietly(inputStream);
        }
    }

    /**
     * There is no failure method, so callers learn only of success. A failed batch is simply left
     * where the caller keeps it.
     */
    public interface UploadCallback {
        void onSuccess();
    }
}
