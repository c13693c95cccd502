// Stand-in for the Kuaishou ad SDK's view visibility tracker (outside code): while tracking, it checks the view every
// CHECK_INTERVAL_MS on the main thread and tells its listeners when at least the given percent of it comes on screen
// and when it no longer is.
package com.kwad.components.core.widget.tracker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.core.visible.PageVisibleListener;
import com.kwad.sdk.utils.ViewVisibilityUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewVisibilityTracker {
    private static final long CHECK_INTERVAL_MS = 500L;

    private final View view;
    private final int visiblePercent;
    private final List<PageVisibleListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean visible;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            boolean nowVisible = ViewVisibilityUtils.isViewVisible(view, visiblePercent);
            if (nowVisible != visible) {
                visible = nowVisible;
                for (PageVisibleListener listener : listeners) {
                    if (nowVisible) {
                        listener.onPageVisible();
                    } else {
                        listener.onPageInvisible();
                    }
                }
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public ViewVisibilityTracker(View view, int visiblePercent) {
        this.view = view;
        this.visiblePercent = visiblePercent;
    }

    public void addPageVisibleListener(PageVisibleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePageVisibleListener(PageVisibleListener listener) {
        listeners.remove(listener);
    }

    public void startTracking() {
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void stopTracking() {
        handler.removeCallbacks(check);
    }
}
