// Stand-in for the Kuaishou ad SDK's ad-log JS handler (outside code): the page reports an event about the card's ad
// ({actionType, payload}); the handler records it in the ad log (AdLogReporter): a show event (type 1) through
// onShow, any other through onAction; a subclass may fill the log's values (fillAdLog) or take an action itself.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandlerShow implements WebViewHandler {
    public static final int ACTION_SHOW = 1;
    private final WebCardPresenter card;

    // One event of the page: its type and its payload's JSON text.
    public static class ActionInfo {
        private final int actionType;
        private final String responseJson;
        private final JSONObject payload;

        public ActionInfo(int actionType, JSONObject payload) {
            this.actionType = actionType;
            this.payload = payload;
            this.responseJson = payload == null ? null : payload.toString();
        }

        public int getActionType() {
            return actionType;
        }

        public String getResponseJson() {
            return responseJson;
        }
    }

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
            onAction(new ActionInfo(json.optInt("actionType"), json.optJSONObject("payload")));
        } catch (JSONException e) {
            callback.onError(-1, "bad ad-log event");
            return;
        }
        callback.onSuccess(null);
    }

    public void onAction(@NonNull ActionInfo actionInfo) {
        AdLogBuilder builder = new AdLogBuilder().setActionType(actionInfo.actionType);
        fillAdLog(builder);
        if (actionInfo.actionType == ACTION_SHOW) {
            onShow(true, card.adTemplate, actionInfo.payload, builder);
        } else {
            AdLogReporter.reportActionEvent(card.adTemplate, actionInfo.payload, builder);
        }
    }

    public void onShow(boolean isNeedLog, AdTemplate adTemplate, @Nullable JSONObject object,
            @Nullable AdLogBuilder adLogBuilder) {
        if (isNeedLog) {
            AdLogReporter.reportShowEvent(adTemplate, object, adLogBuilder);
        }
    }

    public void fillAdLog(@NonNull AdLogBuilder adLogBuilder) {
    }

    @Override
    public void onDestroy() {
    }
}
