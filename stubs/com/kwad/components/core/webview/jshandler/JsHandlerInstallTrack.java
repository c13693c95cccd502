// Stand-in for the Kuaishou ad SDK's install-track JS handler (outside code): the page reports that its user chose
// to install the card's ad app; the installer opens for the downloaded package and the listener hears of the call.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.handler.card.PageAdData;
import com.kwad.sdk.core.webview.handler.listener.JsCallListener;

public class JsHandlerInstallTrack implements WebViewHandler {
    private final WebCardPresenter card;
    private final ApkDownloadHelper downloadHelper;
    private final JsCallListener listener;

    public JsHandlerInstallTrack(WebCardPresenter card, ApkDownloadHelper downloadHelper, JsCallListener listener) {
        this.card = card;
        this.downloadHelper = downloadHelper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "installTrack";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        if (card.adTemplate == null || downloadHelper == null || card.webView == null
                || !downloadHelper.installApk(card.webView.getContext(), card.adTemplate)) {
            callback.onError(-1, "no downloaded app to install");
            return;
        }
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
