// Stand-in for the Kuaishou ad SDK's push-style JS handler that listeners notify (outside code).
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.tachikoma.handler.BaseTkHandler;
import com.kwad.sdk.core.JsonModel;

public abstract class JsHandler extends BaseTkHandler {
    public void notifyData(JsonModel data) {
        send(data);
    }
}
