// Stand-in for the Kuaishou ad SDK's web form of the reward screen's app card (outside code): where the card's page
// address is configured (RewardPresenterContext.isWebCardEnabled) it loads that page into the web view in place of the
// card's native view, with a JS bridge whose download call starts the ad's app download and tells the listener;
// else the native view shows and the web view stays gone.
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsHandlerDownload;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.handler.listener.JsCallListener;

public class WebViewPresenter {
    protected final KsAdWebView webView;
    private final View nativeView;
    private final ApkDownloadHelper downloadHelper;
    private final JsCallListener listener;
    private JsBridge jsBridge;

    public WebViewPresenter(KsAdWebView webView, View nativeView, ApkDownloadHelper downloadHelper,
            JsCallListener listener) {
        this.webView = webView;
        this.nativeView = nativeView;
        this.downloadHelper = downloadHelper;
        this.listener = listener;
    }

    public void bindData(AdTemplate adTemplate, ViewGroup root) {
        boolean web = webView != null && RewardPresenterContext.isWebCardEnabled(adTemplate);
        if (nativeView != null) {
            nativeView.setVisibility(web ? View.GONE : View.VISIBLE);
        }
        if (webView == null) {
            return;
        }
        webView.setVisibility(web ? View.VISIBLE : View.GONE);
        if (!web) {
            return;
        }
        WebCardPresenter card = new WebCardPresenter();
        card.setAdTemplate(adTemplate);
        card.webView = webView;
        card.mAdWebView = webView;
        card.containerView = nativeView;
        card.rootContainer = root;
        jsBridge = new JsBridge(webView);
        jsBridge.registerHandler(new JsHandlerDownload(card, downloadHelper, listener, 1));
        webView.addJavascriptInterface(jsBridge, "");
        webView.loadUrl(RewardConfig.getApkInfoCardUrl());
    }

    public void release() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }
}
