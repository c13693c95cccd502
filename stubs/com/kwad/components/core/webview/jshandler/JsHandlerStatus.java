// Stand-in for the Kuaishou ad SDK's page-status JS handler (outside code): the page reports its load status
// ({status, errorMsg}) and the handler tells its listener; also the status model and the listener interfaces.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class JsHandlerStatus implements WebViewHandler {
    private StatusListener listener;
    // The page whose status this handler takes.
    private final String url;

    public JsHandlerStatus(StatusListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public interface StatusListener {
        void onStatusChanged(JsResultInfo jsResultInfo);
    }

    // Told of a playable page's load result.
    public interface JsResultListener {
        void onJsResult(JsResultInfo jsResultInfo);
    }

    public static class JsResultInfo extends BaseJsonModel {
        public int status;
        public String errorMsg;

        // Status 1: the page loaded.
        public boolean isSuccess() {
            return status == 1;
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback callback) {
        JsResultInfo info = new JsResultInfo();
        try {
            info.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            callback.onError(-1, "bad status of " + url);
            return;
        }
        if (listener != null) {
            listener.onStatusChanged(info);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
