/*
 * Turns a web page's result report into a ResultInfo and passes it to the ResultCallback set
 * through setCallback. Unlike a skip-on-error design, invoke delivers a ResultInfo on every call
 * made while a callback is set, even when the JSON does not parse. onDestroy clears the callback,
 * after which calls are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkResultHandler implements WebViewHandler {
    private ResultCallback callback;

    public static interface ResultCallback {
        void onResult(TkResultHandler.ResultInfo result);
    }

    /**
     * Carries the status, error code and message sent by the page; any field parseJson does not
     * fill keeps its Java default of 0 or null.
     */
    @KsJson
    public static class ResultInfo extends JsonModel {
        public int status;

        public int errorCode;

        public String errorMsg;
    }

    public void setCallback(ResultCallback resultCallback) {
        callback = resultCallback;
    }

    /**
     * API 名称
     */
    @NonNull
    @Override
    public String getKey() {
        return Decryptor.decrypt(new byte[]{}, 104);
    }

    /**
     * 当 H5 页面调用本 Api 时会执行这里的代码
     */
    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        // The null check comes before parsing, so with no callback nothing is built or delivered.
        if (callback != null) {
            final ResultInfo result = new ResultInfo();
            try {
                result.parseJson(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally, so onResult fires even after a JSONException; if the text was
                // not JSON at all, the listener gets status 0, errorCode 0 and errorMsg null.
                callback.onResult(result);
            }
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
