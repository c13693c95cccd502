// Stand-in for the Kuaishou ad SDK's playable-ad sources (outside code): what opened the playable (its pendant, tapped
// or on its own, or the action bar), each with the listeners of the load result of the playable it opened.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.JsHandlerStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO,
    PENDANT_CLICK_AUTO,
    PENDANT_AUTO,
    ACTIONBAR_CLICK;

    private final List<JsHandlerStatus.JsResultListener> jsResultListeners = new CopyOnWriteArrayList<>();

    public void addJsResultListener(JsHandlerStatus.JsResultListener listener) {
        jsResultListeners.add(listener);
    }

    public void removeJsResultListener(JsHandlerStatus.JsResultListener listener) {
        jsResultListeners.remove(listener);
    }

    public void notifyJsResult(JsHandlerStatus.JsResultInfo info) {
        for (JsHandlerStatus.JsResultListener listener : jsResultListeners) {
            listener.onJsResult(info);
        }
    }
}
