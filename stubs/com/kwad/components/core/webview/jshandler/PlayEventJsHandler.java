// Stand-in for the Kuaishou ad SDK's play-event JS handler (outside code): a TK page reports its video's play events
// ({resultStatus, errorCode, errorReason, sessionType}); a failed one is a play error, any other a progress report
// (the status names of start and end are hidden strings, so those hooks are only reached by a subclass's own call).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkResponse;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayEventJsHandler implements WebViewHandler {
    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        TkResponse response = new TkResponse();
        try {
            response.parseJson(new JSONObject(data));
        } catch (JSONException e) {
            responseCallback.onError(-1, e.getMessage());
            return;
        }
        if (response.isFailed()) {
            onPlayError(response);
        } else {
            onPlayProgress(response);
        }
    }

    public void onPlayStart(TkResponse response) {
    }

    public void onPlayEnd(TkResponse response) {
    }

    public void onPlayError(TkResponse response) {
    }

    public void onPlayProgress(TkResponse response) {
    }

    @Override
    public void onDestroy() {
    }
}
