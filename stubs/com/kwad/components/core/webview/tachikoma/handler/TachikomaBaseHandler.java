// Stand-in for the Kuaishou ad SDK's base of push-style JS handlers under its other name (outside code):
// BaseTkHandler, with send named sendData.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.JsonModel;

public abstract class TachikomaBaseHandler extends BaseTkHandler {
    public boolean sendData(JsonModel data) {
        return send(data);
    }
}
