// Stand-in for the Kuaishou ad SDK's TK action handler (outside code): the page calls in once, and the screen later
// pushes data (e.g. its orientation) to it.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTkHandler;
import com.kwad.sdk.core.JsonModel;

public abstract class TkActionHandler extends BaseTkHandler {
    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    public void sendData(JsonModel data) {
        send(data);
    }
}
