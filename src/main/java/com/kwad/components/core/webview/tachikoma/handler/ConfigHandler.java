/*
 * Answers each call by passing the host keyword list from HostKeywordProvider straight to
 * onSuccess and ignores the incoming message. Nothing is held between calls, so onDestroy has
 * nothing to release.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

public final class ConfigHandler implements WebViewHandler {
    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        responseCallback.onSuccess(HostKeywordProvider.getHostKeywords());
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 53);
    }

    @Override
    public final void onDestroy() {
    }
}
