/*
 * Converts each message into a PageAdData and forwards it to the listener given at construction.
 * The response callback is never answered, so results flow only through the listener.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.handler.card.PageAdData;

import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedInfoHandler implements WebViewHandler {
    private ParsedInfoListener listener;

    public interface ParsedInfoListener {
        void onParsed(PageAdData pageAdData);
    }

    public ParsedInfoHandler(ParsedInfoListener parsedInfoListener) {
        this.listener = parsedInfoListener;
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        PageAdData pageAdData = new PageAdData();
        try {
            // A JSON error is only logged, so the listener still receives the PageAdData, left
            // unparsed, rather than nothing.
            pageAdData.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            LogManager.printStackTrace(e);
        }
        // Read into a local before the null check. A null listener makes the call a no-op once
        // parsing is done.
        ParsedInfoListener parsedInfoListener = this.listener;
        if (parsedInfoListener != null) {
            parsedInfoListener.onParsed(pageAdData);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 66);
    }

    @Override
    public final void onDestroy() {
    }
}
