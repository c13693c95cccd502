// Stand-in for the Kuaishou ad SDK's controller of a playable (mini-game) ad (outside code; the playable page is not
// in the app): keeps the listeners of the playable's status and tells them each status the page reports.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.JsHandlerStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<JsHandlerStatus.StatusListener> statusListeners = new CopyOnWriteArrayList<>();

    public void addStatusListener(JsHandlerStatus.StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(JsHandlerStatus.StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void onStatusChanged(JsHandlerStatus.JsResultInfo status) {
        for (JsHandlerStatus.StatusListener listener : statusListeners) {
            listener.onStatusChanged(status);
        }
    }
}
