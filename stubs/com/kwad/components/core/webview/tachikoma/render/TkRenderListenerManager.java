// Stand-in for the Kuaishou ad SDK's TK render listener registry (outside code): the listeners of template renders.
package com.kwad.components.core.webview.tachikoma.render;

import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TkRenderListenerManager {
    private static final TkRenderListenerManager INSTANCE = new TkRenderListenerManager();
    private final List<TkRenderListener> listeners = new CopyOnWriteArrayList<>();

    public static TkRenderListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(TkRenderListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(TkRenderListener listener) {
        listeners.remove(listener);
    }
}
