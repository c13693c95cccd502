// Stand-in for the Kuaishou ad SDK's loader of a reward screen's end-card page (outside code): it loads the page into
// its web view and keeps when the load began and whether the page has finished loading.
package com.kwad.components.ad.loader;

import com.kwad.sdk.core.webview.KsAdWebView;

public class PageLoader {
    private volatile long loadTime = -1L;
    private volatile boolean ready;

    public void load(KsAdWebView webView, String url) {
        ready = false;
        loadTime = System.currentTimeMillis();
        webView.setClientConfig(webView.getClientConfig().setPageListener(new KsAdWebView.PageListener() {
            @Override
            public void onPageStart() {
            }

            @Override
            public void onPageFinished() {
                ready = true;
            }

            @Override
            public void onReceivedHttpError(int errorCode, String description, String failingUrl) {
            }
        }));
        webView.loadUrl(url);
    }

    public boolean isReady() {
        return ready;
    }

    // When the page began loading (-1: not loaded).
    public long getLoadTime() {
        return loadTime;
    }
}
