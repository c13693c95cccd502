// Stand-in for the Kuaishou ad SDK's download JS handler (outside code): the page asks to download the card's ad
// app; the ad's download helper starts it and the listener hears of the call.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.core.webview.handler.listener.JsCallListener;

public class JsHandlerDownload implements WebViewHandler {
    private final WebCardPresenter card;
    private final ApkDownloadHelper downloadHelper;
    private final JsCallListener listener;
    // Where the download was asked from (the caller's code).
    private final int source;

    public JsHandlerDownload(WebCardPresenter card, ApkDownloadHelper downloadHelper, JsCallListener listener,
                             int source) {
        this.card = card;
        this.downloadHelper = downloadHelper;
        this.listener = listener;
        this.source = source;
    }

    @NonNull
    @Override
    public String getKey() {
        return "download";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        if (card.adTemplate == null || downloadHelper == null) {
            callback.onError(-1, "no app to download from source " + source);
            return;
        }
        downloadHelper.startDownload(card.adTemplate);
        if (listener != null) {
            PageAdData pageAdData = new PageAdData();
            pageAdData.adTemplate = card.adTemplate;
            listener.onJsCall(pageAdData);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
