// Stand-in for the Kuaishou ad SDK's stopwatch (outside code): time since startTiming(), in milliseconds.
package com.kwad.sdk.utils;

import android.os.SystemClock;

public final class TimerHelper {
    private long startTime = -1;

    public final void startTiming() {
        startTime = SystemClock.elapsedRealtime();
    }

    public final long getTime() {
        return startTime < 0 ? 0L : SystemClock.elapsedRealtime() - startTime;
    }
}
