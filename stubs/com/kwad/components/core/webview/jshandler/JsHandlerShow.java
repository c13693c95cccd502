// Stand-in for the Kuaishou ad SDK's ad-log JS handler (outside code): the page reports an event about the card's ad
// ({actionType, payload}); the handler records it in the ad log (AdLogReporter).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandlerShow implements WebViewHandler {
    private final WebCardPresenter card;

    public JsHandlerShow(WebCardPresenter card) {
        this.card = card;
    }

    @NonNull
    @Override
    public String getKey() {
        return "log";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        if (card.adTemplate == null) {
            callback.onError(-1, "no ad on this card");
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            AdLogBuilder builder = new AdLogBuilder().setActionType(json.optInt("actionType"));
            AdLogReporter.reportActionEvent(card.adTemplate, json.optJSONObject("payload"), builder);
        } catch (JSONException e) {
            callback.onError(-1, "bad ad-log event");
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
