// Stand-in for the Kuaishou ad SDK's screen-orientation JS handler (outside code): the page asks about the screen's
// orientation; the callback decides and the handler answers the page whether it may turn.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkEnableState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class ScreenOrientationJsHandler implements WebViewHandler {
    private ScreenOrientationCallback callback;
    private ResponseCallback responseCallback;

    public ScreenOrientationJsHandler(ScreenOrientationCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
        if (callback != null) {
            callback.onEvent(this, data);
        }
    }

    public void respond(boolean enabled) {
        if (responseCallback == null) {
            return;
        }
        TkEnableState state = new TkEnableState();
        state.enable = enabled;
        responseCallback.onSuccess(state);
    }

    @Override
    public void onDestroy() {
        callback = null;
        responseCallback = null;
    }
}
