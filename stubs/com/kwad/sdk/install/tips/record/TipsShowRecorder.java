// Stand-in for the Kuaishou ad SDK's tips-show record (outside code): the activities in which an install tip was
// shown; while one of them is still open, no other tip is shown.
package com.kwad.sdk.install.tips.record;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TipsShowRecorder {
    private static final List<WeakReference<Activity>> SHOWN_IN = new CopyOnWriteArrayList<>();

    private TipsShowRecorder() {
    }

    public static void record(Activity activity) {
        if (activity != null) {
            SHOWN_IN.add(new WeakReference<>(activity));
        }
    }

    public static int getActiveCount() {
        int count = 0;
        for (WeakReference<Activity> ref : SHOWN_IN) {
            Activity activity = ref.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                SHOWN_IN.remove(ref);
            } else {
                count++;
            }
        }
        return count;
    }
}
