// Stand-in for the Kuaishou ad SDK's activity lifecycle listener (outside code): page events for T (an activity)
// and the app going to the background or coming back.
package com.kwad.sdk.core.lifecycle;

import android.os.Bundle;

public interface ActivityListener<T> {
    void onCreated(T target, Bundle state);

    void onResumed(T target);

    void onPaused(T target);

    void onDestroyed(T target);

    void onBackToForeground();

    void onBackToBackground();
}
