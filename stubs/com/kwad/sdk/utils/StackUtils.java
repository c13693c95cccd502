// Stand-in for the Kuaishou ad SDK's stack helpers (outside code): the process's start time and a readable stack frame.
package com.kwad.sdk.utils;

import android.os.Process;
import android.os.SystemClock;

public final class StackUtils {
    private StackUtils() {
    }

    // Wall-clock time the process started.
    public static long getStartTime() {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }

    public static String describe(StackTraceElement element) {
        return element.getClassName() + "." + element.getMethodName();
    }
}
