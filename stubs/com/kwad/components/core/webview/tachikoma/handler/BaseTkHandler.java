// Stand-in for the Kuaishou ad SDK's base of push-style JS handlers (outside code): the page registers a callback
// by calling the handler, and the native side later sends data through it.
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public abstract class BaseTkHandler implements WebViewHandler {
    private ResponseCallback callback;

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        this.callback = callback;
    }

    // Sends data to the page once it has called in; returns whether it went.
    public boolean send(JsonModel data) {
        ResponseCallback cb = callback;
        if (cb == null) {
            return false;
        }
        cb.onSuccess(data);
        return true;
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
