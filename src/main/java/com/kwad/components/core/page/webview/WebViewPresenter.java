/*
 * On bind, loads the ad's H5 URL into a KsAdWebView from the root view and attaches a JsBridge
 * that page JavaScript can call. onBind runs its steps in order. It takes the ad template from the
 * RecycleCallerContext and turns on reporting in the web view client config. It then fills a
 * WebCardPresenter with the template and web view, and only after that builds the bridge, whose
 * handlers take that config. onDestroy destroys the bridge and notifies the web view before
 * dropping it.
 */
package com.kwad.components.core.page.webview;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.RecycleCallerContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsHandlerAdClick;
import com.kwad.components.core.webview.jshandler.JsHandlerClose;
import com.kwad.components.core.webview.jshandler.JsHandlerLifecycle;
import com.kwad.components.core.webview.jshandler.JsHandlerLog;
import com.kwad.components.core.webview.jshandler.JsHandlerShow;
import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.mvp.Presenter;
import com.secure.text.StringDecoder;

public final class WebViewPresenter extends Presenter {

    private AdTemplate mAdTemplate;

    private KsAdWebView mAdWebView;

    private JsBridge jsBridge;

    /**
     * Shared by most bridge handlers; setupWebConfig must run before registerJsHandlers reads it.
     */
    private WebCardPresenter webConfig;

    private JsHandlerStatus.StatusListener statusListener = new JsHandlerStatus.StatusListener() {
        @Override
        public final void onStatusChanged(JsHandlerStatus.JsResultInfo jsResultInfo) {
        }
    };

    private void registerJsHandlers(JsBridge jsBridge) {
        // Click, close and show handlers get webConfig, and the status handler gets the listener
        // and the ad's H5 URL. Log and lifecycle handlers are added through registerExtraHandler.
        jsBridge.registerHandler(new JsHandlerAdClick(this.webConfig));
        jsBridge.registerHandler(new JsHandlerClose(this.webConfig));
        jsBridge.registerHandler(new JsHandlerStatus(statusListener, AdInfoUtils.getH5Url(AdTemplateHelper2.getAdInfo(mAdTemplate))));
        jsBridge.registerHandler(new JsHandlerShow(this.webConfig));
        jsBridge.registerExtraHandler(new JsHandlerLog(this.webConfig));
        jsBridge.registerExtraHandler(new JsHandlerLifecycle(this.webConfig));
    }

    private void setupWebConfig() {
        this.webConfig = new WebCardPresenter();
        this.webConfig.setAdTemplate(this.mAdTemplate);
        this.webConfig.mScreenOrientation = 0;
        this.webConfig.mAdWebView = this.mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        // Destroys any earlier bridge first, so a rebind does not leave an old bridge alive.
        releaseJsBridge();
        this.jsBridge = new JsBridge(this.mAdWebView);
        registerJsHandlers(this.jsBridge);
        this.mAdWebView.addJavascriptInterface(this.jsBridge, StringDecoder.decode(new byte[]{}, 247));
    }

    private void releaseJsBridge() {
        if (this.jsBridge != null) {
            this.jsBridge.destroy();
            this.jsBridge = null;
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.mAdTemplate = ((RecycleCallerContext) getCallerContext()).adTemplate;
        this.mAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        this.mAdWebView.setClientConfig(this.mAdWebView.getClientConfig().setReportEnabled(true).setAdTemplate(this.mAdTemplate));
        setupWebConfig();
        initJsBridge();
        // The URL loads only after the bridge interface is attached, so the page can reach it from
        // the start.
        this.mAdWebView.loadUrl(AdInfoUtils.getH5Url(AdTemplateHelper2.getAdInfo(this.mAdTemplate)));
        this.mAdWebView.onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseJsBridge();
        // Null check covers onDestroy running without a bind, and also a second destroy after the
        // field is cleared.
        if (this.mAdWebView != null) {
            this.mAdWebView.onActivityDestroy();
            this.mAdWebView = null;
        }
    }
}
