// Stand-in for the Kuaishou ad SDK's listener-register JS handler (outside code): the page registers a listener by
// calling it with the listener's name; the handler tells its callback the name and then pushes statuses to the page.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

public class ListenerRegisterHandler extends JsHandler {
    private OnListenerRegisterCallback callback;

    public ListenerRegisterHandler(OnListenerRegisterCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void invoke(String data, @NonNull ResponseCallback responseCallback) {
        super.invoke(data, responseCallback);
        if (callback != null) {
            callback.onRegister(this, data);
        }
    }

    public void notifyStatus(JsonModel status) {
        notifyData(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
