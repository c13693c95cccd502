// Stand-in for the Kuaishou ad SDK's page-info JS handler (outside code): the page asks for its card's size; the
// answer is the card's web view width and height in pixels.
package com.kwad.components.core.webview.jshandler;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class JsHandlerPageInfo implements WebViewHandler {
    private final WebCardPresenter card;

    public JsHandlerPageInfo(WebCardPresenter card) {
        this.card = card;
    }

    public static class PageInfo extends BaseJsonModel {
        public int width;
        public int height;

        @Override
        public void afterToJson(JSONObject json) {
            JsonUtils.putValue(json, "width", width);
            JsonUtils.putValue(json, "height", height);
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "getPageInfo";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        WebView webView = card.webView != null ? card.webView : card.mAdWebView;
        if (webView == null) {
            callback.onError(-1, "no card");
            return;
        }
        PageInfo info = new PageInfo();
        info.width = webView.getWidth();
        info.height = webView.getHeight();
        callback.onSuccess(info);
    }

    @Override
    public void onDestroy() {
    }
}
