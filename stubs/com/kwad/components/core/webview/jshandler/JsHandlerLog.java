// Stand-in for the Kuaishou ad SDK's page-log JS handler (outside code): a line the page logs ({tag, msg}) goes to the
// SDK's log.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandlerLog implements WebViewHandler {
    private final WebCardPresenter card;

    public JsHandlerLog(WebCardPresenter card) {
        this.card = card;
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageLog";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            LogManager.debug(json.optString("tag", "WebCard"), json.optString("msg"));
        } catch (JSONException e) {
            LogManager.debug("WebCard", data);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
