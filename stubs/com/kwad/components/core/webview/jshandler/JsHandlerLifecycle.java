// Stand-in for the Kuaishou ad SDK's page-lifecycle JS handler (outside code): the page reports its lifecycle state
// ({state}); the handler records it in the SDK's log with the card's ad.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandlerLifecycle implements WebViewHandler {
    private final WebCardPresenter card;

    public JsHandlerLifecycle(WebCardPresenter card) {
        this.card = card;
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageLifecycle";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        String state;
        try {
            state = new JSONObject(data).optString("state");
        } catch (JSONException e) {
            callback.onError(-1, "bad lifecycle state");
            return;
        }
        long creativeId = card.adTemplate == null ? 0L : AdTemplateHelper2.getCreativeId(card.adTemplate);
        LogManager.debug("WebCard", "page " + state + " (creative " + creativeId + ")");
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
