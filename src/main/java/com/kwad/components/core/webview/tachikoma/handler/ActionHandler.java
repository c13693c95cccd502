/*
 * Ignores the incoming message and its callback, and runs the onAction hook once for each
 * invocation; subclasses override onAction to react.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

public class ActionHandler implements WebViewHandler {
    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        onAction();
    }

    /**
     * Does nothing by default, and the caller's callback is never answered.
     */
    public void onAction() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 223);
    }

    @Override
    public final void onDestroy() {
    }
}
