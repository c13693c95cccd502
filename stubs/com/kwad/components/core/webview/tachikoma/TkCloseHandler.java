// Stand-in for the Kuaishou ad SDK's TK close handler (outside code): the page asks to be closed; the handler tells
// its callback.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class TkCloseHandler implements WebViewHandler {
    private CloseCallback callback;

    public TkCloseHandler(CloseCallback callback) {
        this.callback = callback;
    }

    public interface CloseCallback {
        void onClose();
    }

    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
