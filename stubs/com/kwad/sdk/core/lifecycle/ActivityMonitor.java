// Stand-in for the Kuaishou ad SDK's activity monitor (outside code): follows the host's activities through the
// application's lifecycle callbacks: the current activity, whether the app is in front, and the listeners it tells.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static final ActivityMonitor INSTANCE = new ActivityMonitor();
    private static final List<ActivityListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Application application;
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static int started;

    public static ActivityMonitor getInstance() {
        init();
        return INSTANCE;
    }

    public static synchronized void init() {
        if (application != null) {
            return;
        }
        Context context = ServiceProvider.getContext();
        if (context instanceof Application) {
            application = (Application) context;
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    public static void initialize() {
        init();
    }

    public static void register(ActivityListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(ActivityListener listener) {
        LISTENERS.remove(listener);
    }

    public static void registerListener(ActivityListener listener) {
        register(listener);
    }

    public static void unregisterListener(ActivityListener listener) {
        unregister(listener);
    }

    public static void registerCallback(ActivityListener listener) {
        register(listener);
    }

    public static boolean isAppOnForeground() {
        return started > 0;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public Application getApplication() {
        return application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        current = new WeakReference<>(activity);
        for (ActivityListener listener : LISTENERS) {
            listener.onCreated(activity, state);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (ActivityListener listener : LISTENERS) {
                listener.onBackToForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityListener listener : LISTENERS) {
            listener.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityListener listener : LISTENERS) {
            listener.onPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (ActivityListener listener : LISTENERS) {
                listener.onBackToBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityListener listener : LISTENERS) {
            listener.onDestroyed(activity);
        }
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
