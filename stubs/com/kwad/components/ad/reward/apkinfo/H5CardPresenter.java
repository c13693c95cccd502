// Stand-in for the Kuaishou ad SDK's web form of the reward screen's app-info card (outside code): the card's
// WebViewPresenter; it keeps the listener of the action text that the card's page would give (the page, which is
// the ad server's, is not in the app).
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.JsCallListener;

public class H5CardPresenter extends WebViewPresenter {
    private H5CardListener listener;

    public H5CardPresenter(KsAdWebView webView, View nativeView, ApkDownloadHelper downloadHelper,
            JsCallListener jsCallListener) {
        super(webView, nativeView, downloadHelper, jsCallListener);
    }

    public void setListener(H5CardListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        super.release();
        listener = null;
    }
}
