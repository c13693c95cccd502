// Stand-in for the Kuaishou ad SDK's ad-click JS handler (outside code): a click on the web card runs the card's ad
// action (AdActionLauncher) and answers the page; AdClickResult is the ad answer as the page gets it.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONObject;

public class JsHandlerAdClick implements WebViewHandler {
    private final WebCardPresenter card;

    public JsHandlerAdClick(WebCardPresenter card) {
        this.card = card;
    }

    public static class AdClickResult implements JsonModel {
        private final AdResultData resultData;

        public AdClickResult(AdResultData resultData) {
            this.resultData = resultData;
        }

        @Override
        public void parseJson(JSONObject json) {
            resultData.parseJson(json);
        }

        @Override
        public JSONObject toJson() {
            return resultData.toJson();
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "adClick";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        android.webkit.WebView webView = card.webView != null ? card.webView : card.mAdWebView;
        if (webView == null || card.adTemplate == null) {
            callback.onError(-1, "no ad on this card");
            return;
        }
        AdActionLauncher.launch(new AdActionLauncher.Builder(webView.getContext()).setAdTemplate(card.adTemplate));
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
