/*
 * Passes one web page API call to a Java listener: invoke parses the page's JSON text into a
 * TKMessageEvent and gives it to the InfoCallback set through setCallback. The handler answers to
 * the name getKey returns. With no callback set the data is ignored, and onDestroy clears the
 * callback so later calls do nothing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkInfoHandler implements WebViewHandler {
    /**
     * Null until setCallback runs and after onDestroy; invoke checks it first.
     */
    private InfoCallback callback;

    public static interface InfoCallback {
        void onResult(TKMessageEvent TKMessageEvent);
    }

    public void setCallback(InfoCallback infoCallback) {
        callback = infoCallback;
    }

    /**
     * API 名称
     */
    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 108);
    }

    /**
     * 当 H5 页面调用本 Api 时会执行这里的代码
     */
    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        // A JSONException is printed and onResult is not called, so the listener only hears about
        // calls that parsed.
        if (callback != null) {
            final TKMessageEvent TKMessageEvent = new TKMessageEvent();
            try {
                TKMessageEvent.parseJson(new JSONObject(data));
                callback.onResult(TKMessageEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
