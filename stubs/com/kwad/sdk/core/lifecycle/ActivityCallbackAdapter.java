// Stand-in for the Kuaishou ad SDK's empty activity listener (outside code): the page events as activity events,
// to override the ones needed.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class ActivityCallbackAdapter<T> implements ActivityListener<T> {
    @Override
    public void onCreated(T target, Bundle state) {
        onActivityCreated((Activity) target, state);
    }

    @Override
    public void onResumed(T target) {
        onActivityResumed((Activity) target);
    }

    @Override
    public void onPaused(T target) {
        onActivityPaused((Activity) target);
    }

    @Override
    public void onDestroyed(T target) {
        onActivityDestroyed((Activity) target);
    }

    @Override
    public void onBackToForeground() {
    }

    @Override
    public void onBackToBackground() {
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
