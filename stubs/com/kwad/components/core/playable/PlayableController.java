// Stand-in for the Kuaishou ad SDK's controller of a playable (mini-game) ad (outside code): it loads the ad's
// playable page into the screen's playable web view (ksad_playable_webview), whose page reports its load status
// through the JS bridge; it shows and hides the page, keeps the listeners of the playable's status and page, and
// tells them (and the shown playable's source) what the page reports.
package com.kwad.components.core.playable;

import android.annotation.SuppressLint;
import android.view.View;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<JsHandlerStatus.StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private AdTemplate adTemplate;
    private KsAdWebView webView;
    private ApkDownloadHelper downloadHelper;
    private JsBridge jsBridge;
    private KsAdWebView.PageListener pageListener;
    private long loadTime = -1L;
    private boolean ready;
    private PlayableSource shownSource;

    public void addStatusListener(JsHandlerStatus.StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(JsHandlerStatus.StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void onStatusChanged(JsHandlerStatus.JsResultInfo status) {
        if (shownSource != null) {
            shownSource.notifyJsResult(status);
        }
        for (JsHandlerStatus.StatusListener listener : statusListeners) {
            listener.onStatusChanged(status);
        }
    }

    public void bind(AdTemplate adTemplate, AdBaseFrameLayout rootContainer, ApkDownloadHelper downloadHelper) {
        this.adTemplate = adTemplate;
        this.downloadHelper = downloadHelper;
        webView = rootContainer.findViewById(R.id.ksad_playable_webview);
    }

    public void setPageListener(KsAdWebView.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @SuppressLint("JavascriptInterface")
    public void loadPlayable() {
        String url = AdInfoUtils.getPlayableUrl(AdTemplateHelper2.getAdInfo(adTemplate));
        if (webView == null || url == null || url.isEmpty()) {
            return;
        }
        ready = false;
        webView.setClientConfig(webView.getClientConfig().setAdTemplate(adTemplate)
                .setPageListener(new KsAdWebView.PageListener() {
                    @Override
                    public void onPageStart() {
                        if (pageListener != null) {
                            pageListener.onPageStart();
                        }
                    }

                    @Override
                    public void onPageFinished() {
                        ready = true;
                        if (pageListener != null) {
                            pageListener.onPageFinished();
                        }
                    }

                    @Override
                    public void onReceivedHttpError(int errorCode, String description, String failingUrl) {
                        if (pageListener != null) {
                            pageListener.onReceivedHttpError(errorCode, description, failingUrl);
                        }
                    }
                }));
        jsBridge = new JsBridge(webView);
        jsBridge.registerHandler(new JsHandlerStatus(new JsHandlerStatus.StatusListener() {
            @Override
            public void onStatusChanged(JsHandlerStatus.JsResultInfo status) {
                PlayableController.this.onStatusChanged(status);
            }
        }, url));
        // The playable page's bridge name is not known; the SDK's other bridge names are hidden (empty) strings.
        webView.addJavascriptInterface(jsBridge, "");
        loadTime = System.currentTimeMillis();
        webView.loadUrl(url);
    }

    // When the playable page began loading (-1: it was not loaded).
    public long getLoadTime() {
        return loadTime;
    }

    // The playable page has loaded and may be shown.
    public boolean isPlayableReady() {
        return ready;
    }

    public void showPlayable(PlayableSource source) {
        if (webView != null && ready) {
            shownSource = source;
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlayable() {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    public void release() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
        statusListeners.clear();
        pageListener = null;
        loadTime = -1L;
        ready = false;
    }
}
