// Stand-in for the Kuaishou ad SDK's play-card JS handler (outside code): the card's page calls it once to listen,
// and the screen then pushes the play card's status to the page through that call's callback.
// Its call name is not known (the SDK's other handlers hide theirs), so it is left empty.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTkHandler;
import com.kwad.components.core.webview.tachikoma.model.TKPlayCardStatus;

public class TKJsBridgeListener extends BaseTkHandler {
    @NonNull
    @Override
    public String getKey() {
        return "";
    }

    public boolean notifyPlayCardStatus(TKPlayCardStatus status) {
        return send(status);
    }
}
