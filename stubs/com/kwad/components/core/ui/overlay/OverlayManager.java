// Stand-in for the Kuaishou ad SDK's overlay registry (outside code): says whether an ad overlay (OverlayView) covers
// the current activity, and keeps who waits for it to go.
package com.kwad.components.core.ui.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.e.overlay.OverlayView;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;

import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();
    private final CopyOnWriteArrayList<OverlayListener> listeners = new CopyOnWriteArrayList<>();

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        Activity activity = ActivityMonitor.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof OverlayView) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addListener(OverlayListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(OverlayListener listener) {
        listeners.remove(listener);
    }
}
