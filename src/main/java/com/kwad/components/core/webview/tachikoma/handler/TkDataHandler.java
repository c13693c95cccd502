/*
 * Bridges one web page API call to a Java listener: invoke turns the page's JSON text into a
 * TachikomaMessageState and hands it to the DataCallback given through setCallback. The page
 * reaches this handler under the name getKey returns. While no callback is set, incoming data is
 * not parsed at all, and onDestroy clears the callback so later calls are dropped.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessageState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkDataHandler implements WebViewHandler {
    /**
     * Null until setCallback runs and again after onDestroy; invoke reads it before doing any
     * work.
     */
    private TkDataHandler.DataCallback callback;

    public static interface DataCallback {
        void onData(TachikomaMessageState tachikomaMessageState);
    }

    public void setCallback(TkDataHandler.DataCallback dataCallback) {
        callback = dataCallback;
    }

    /**
     * API 名称
     */
    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode(new byte[]{}, 209);
    }

    /**
     * 当 H5 页面调用本 Api 时会执行这里的代码
     */
    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        // If the text is not valid JSON or parseJson throws, the exception is printed and onData
        // is skipped for that call.
        if (callback != null) {
            final TachikomaMessageState tachikomaMessageState = new TachikomaMessageState();
            try {
                tachikomaMessageState.parseJson(new JSONObject(data));
                callback.onData(tachikomaMessageState);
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
