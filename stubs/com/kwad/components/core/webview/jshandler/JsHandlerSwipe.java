// Stand-in for the Kuaishou ad SDK's swipe JS handler (outside code): the page reports a swipe ({type, value}); the
// listener hears it. Also the swipe's JSON model (Params) that a converter reads and writes.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandlerSwipe implements WebViewHandler {
    private final SwipeListener listener;

    public JsHandlerSwipe(SwipeListener listener) {
        this.listener = listener;
    }

    public static class Params extends BaseJsonModel {
        public int type;
        public int value;
    }

    public static class SwipeResult {
        public final int type;
        public final int value;

        SwipeResult(int type, int value) {
            this.type = type;
            this.value = value;
        }
    }

    public interface SwipeListener {
        void onSwipe(SwipeResult swipeResult);
    }

    @NonNull
    @Override
    public String getKey() {
        return "swipe";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        SwipeResult result;
        try {
            JSONObject json = new JSONObject(data);
            result = new SwipeResult(json.optInt("type"), json.optInt("value"));
        } catch (JSONException e) {
            callback.onError(-1, "bad swipe");
            return;
        }
        if (listener != null) {
            listener.onSwipe(result);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
