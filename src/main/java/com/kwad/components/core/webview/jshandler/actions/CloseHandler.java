/*
 * JS bridge action that closes the page held by the handler when the web page calls it. The close
 * runs on the UI thread, and the target is read there at run time, so after onDestroy has cleared
 * it, a call that is still queued does nothing. The response callback is never called.
 */
package com.kwad.components.core.webview.jshandler.actions;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.ThreadUtils;

import app.crypto2.Decryptor;

public final class CloseHandler implements WebViewHandler {
    private PageController target;

    public CloseHandler(PageController target) {
        this.target = target;
    }

    public static PageController getTarget(CloseHandler handler) {
        return handler.target;
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[0], 151);
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void invoke(String data, @NonNull ResponseCallback responseCallback) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (CloseHandler.getTarget(CloseHandler.this) != null) {
                    CloseHandler.getTarget(CloseHandler.this).close();
                }
            }
        });
    }

    @Override  // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void onDestroy() {
        this.target = null;
    }
}
