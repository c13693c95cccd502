// Stand-in for the Kuaishou ad SDK's page visibility tracker (outside code): the screen tells it when the page shows
// or hides, and it tells its listeners.
package com.kwad.sdk.core.page;

import java.util.ArrayList;
import java.util.List;

public final class PageVisibilityHelper {
    private final List<PageVisibilityListener> listeners = new ArrayList<>();

    public void addListener(PageVisibilityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PageVisibilityListener listener) {
        listeners.remove(listener);
    }

    public void setVisible(boolean visible) {
        for (PageVisibilityListener listener : new ArrayList<>(listeners)) {
            if (visible) {
                listener.onPageVisible();
            } else {
                listener.onPageHidden();
            }
        }
    }
}
