// Stand-in for the Kuaishou ad SDK's base web-view client (outside code): while hybrid loading is on, a page's
// resource requests are answered from the installed H5 offline packages (H5PreloadManager) when one holds them,
// else go to the network. mUniqueId names the page in the load statistics.
package com.kwad.sdk.core.webview.client;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.core.webview.preload.H5PreloadManager;

public class BaseWebViewClient extends WebViewClient {
    protected String mUniqueId = "";
    private boolean needHybridLoad = true;

    public final void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (needHybridLoad && request != null && request.getUrl() != null) {
            WebResourceResponse response = H5PreloadManager.getInstance().shouldInterceptRequest(request.getUrl().toString(), mUniqueId);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
