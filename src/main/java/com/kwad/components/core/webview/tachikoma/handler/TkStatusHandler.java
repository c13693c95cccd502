/*
 * Hands a page's render status to the StatusCallback set through setCallback, as a TKRenderEvent
 * parsed from the call's JSON text. While a callback is set, each call ends in one onData
 * delivery, parse error or not. onDestroy clears the callback so later calls are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkStatusHandler implements WebViewHandler {
    /**
     * Null until setCallback runs and after onDestroy; invoke returns at once while it is null.
     */
    private StatusCallback callback;

    public static interface StatusCallback {
        void onData(TKRenderEvent tkRenderEvent);
    }

    public void setCallback(StatusCallback statusCallback) {
        callback = statusCallback;
    }

    /**
     * API 名称
     */
    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 252);
    }

    /**
     * 当 H5 页面调用本 Api 时会执行这里的代码
     */
    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        if (callback != null) {
            final TKRenderEvent tkRenderEvent = new TKRenderEvent();
            try {
                tkRenderEvent.parseJson(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // In finally, so onData runs even after a JSONException and receives the event in
                // whatever state the failed parse left it.
                callback.onData(tkRenderEvent);
            }
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
