// Stand-in for the Kuaishou ad SDK's base of JS handlers that answer with a value (outside code): the handler turns
// the page's data into a value and the page gets it as {"value": ...}. Args is a model its converter reads.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONObject;

public abstract class BaseJsHandler implements WebViewHandler {
    public static class Args extends BaseJsonModel {
        public String packageName;
    }

    public abstract String handle(String json);

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        final String value = handle(data);
        callback.onSuccess(new JsonModel() {
            @Override
            public void parseJson(JSONObject json) {
            }

            @Override
            public JSONObject toJson() {
                JSONObject json = new JSONObject();
                try {
                    json.put("value", value);
                } catch (Exception ignored) {
                }
                return json;
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
