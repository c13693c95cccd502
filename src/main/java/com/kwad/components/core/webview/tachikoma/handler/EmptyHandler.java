/*
 * Claims a key but does nothing when called. invoke never touches the callback, so script waiting
 * on it gets no reply unless a subclass overrides invoke.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

public class EmptyHandler implements WebViewHandler {
    @Override
    public void invoke(String str, @NonNull ResponseCallback responseCallback) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 206);
    }

    @Override
    public final void onDestroy() {
    }
}
