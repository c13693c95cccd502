// Stand-in for the Kuaishou ad SDK's dialog visibility registry (outside code): the listeners of dialogs over a
// screen.
package com.kwad.components.core.dialog.visibility;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DialogVisibilityManager {
    private static final DialogVisibilityManager INSTANCE = new DialogVisibilityManager();
    private final List<DialogVisibilityListener> listeners = new CopyOnWriteArrayList<>();

    public static DialogVisibilityManager getInstance() {
        return INSTANCE;
    }

    public void addListener(DialogVisibilityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DialogVisibilityListener listener) {
        listeners.remove(listener);
    }
}
