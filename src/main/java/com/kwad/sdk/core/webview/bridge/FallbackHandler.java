/*
 * Answers every bridge call with an error and no data, and keeps no state, so there is nothing to
 * release on destroy.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

import app.crypto2.TextDecoder;

public final class FallbackHandler implements WebViewHandler {
    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        // The argument string is never read, and each call reports code -1 with a decoded message.
        responseCallback.onError(-1, TextDecoder.decode(new byte[]{}, 162));
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void onDestroy() {
    }
}
