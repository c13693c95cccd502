/*
 * Places a full-size OverlayView for an ad into a window's content container and removes it again.
 * show attaches the view to the current activity's content, or to the static windowRef's window
 * when setWindow was called, then registers activityListener and calls onShown. dismiss, release
 * and the listener's destroy callback all end in detach.
 */
package com.kwad.components.core.e.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityCallbackAdapter;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.secure.text.StringDecoder;

import java.lang.ref.WeakReference;

import app.crypto2.Decryptor;

public final class OverlayHolder implements Dismissible {
    /**
     * Static, so one window set through setWindow applies to every holder's show.
     */
    private static WeakReference<Window> windowRef;
    // Releases the overlay once the activity hosting it is destroyed.
    private final ActivityListener<Activity> activityListener = new ActivityCallbackAdapter() {
        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            // Unregisters on the first destroyed activity it hears of, and detaches only when that
            // activity is the one in activityRef.
            ActivityMonitor.getInstance().unregister(this);
            if (activity.equals(OverlayHolder.this.activityRef.get())) {
                OverlayHolder.release(OverlayHolder.this);
            }
        }
    };
    private WeakReference<Activity> activityRef;
    private OverlayCallback callback;
    private ViewGroup container;
    private boolean destroyed;
    private OverlayView overlayView;

    /**
     * With windowRef null again, show falls back to the current activity's window.
     */
    public static void clearWindow() {
        WeakReference<Window> weakReference = windowRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        windowRef = null;
    }

    public static void setWindow(Window window) {
        windowRef = new WeakReference<>(window);
    }

    @Override
    public final void dismiss() {
        detach();
    }

    public final boolean show(AdTemplate adTemplate, OverlayCallback overlayCallback) {
        View findViewById;
        try {
            // Set before any check, so detach can notify it after a failed show; detach needs show
            // to have been called first.
            this.callback = overlayCallback;
            Activity currentActivity = ActivityMonitor.getInstance().getCurrentActivity();
            if (currentActivity != null && !currentActivity.isFinishing()) {
                WeakReference<Window> weakReference = windowRef;
                // activityRef below still records the current activity even when windowRef
                // supplies the window.
                Window window = weakReference != null ? weakReference.get() : currentActivity.getWindow();
                findViewById = window.getDecorView().findViewById(android.R.id.content);
                // Without a ViewGroup content view, nothing is attached and no listener is
                // registered.
                if (!(findViewById instanceof ViewGroup)) {
                    return false;
                }
                this.activityRef = new WeakReference<>(currentActivity);
                this.overlayView = new OverlayView(ContextHelper.wrapContextIfNeed(currentActivity), adTemplate, this);
                ActivityMonitor.getInstance().register(this.activityListener);
                ViewGroup viewGroup = (ViewGroup) findViewById;
                this.container = viewGroup;
                viewGroup.addView(this.overlayView, new ViewGroup.LayoutParams(-1, -1));
                overlayCallback.onShown();
                return true;
            }
            LogManager.debug(Decryptor.decrypt2(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 148) + currentActivity);
            return false;
        } catch (Throwable th) {
            LogManager.debug(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 72) + th);
            LogManager.printStackTrace(th);
            return false;
        }
    }

    public static WeakReference getActivityRef(OverlayHolder overlayHolder) {
        return overlayHolder.activityRef;
    }

    private void detach() {
        // destroyed is never reset, so each holder detaches and calls onDismissed at most once.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        this.callback.onDismissed();
        ViewGroup viewGroup = this.container;
        // These are set only once show gets past the content-view check, so an earlier failure
        // skips the removal.
        if (viewGroup != null && this.overlayView != null) {
            viewGroup.removeView(this.overlayView);
        }
        ActivityMonitor.getInstance().unregister(this.activityListener);
    }

    public static void release(OverlayHolder overlayHolder) {
        overlayHolder.detach();
    }
}
