/*
 * Answers each call with the TkReportParams given at construction, passed to onSuccess unchanged.
 * The message text is ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkReportParams;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.decoder.StringDecoder;

public final class ViewHandler implements WebViewHandler {

    private TkReportParams reportParams;

    public ViewHandler(TkReportParams tkReportParams) {
        this.reportParams = tkReportParams;
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        TkReportParams tkReportParams = this.reportParams;
        // A null params object leaves the call unanswered instead of reporting success with no
        // data, and onError is never used.
        if (tkReportParams != null) {
            responseCallback.onSuccess(tkReportParams);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 166);
    }

    @Override
    public final void onDestroy() {
    }
}
