// Stand-in for the Kuaishou ad SDK's trace log (outside code): writes a trace line to the log.
package com.kwad.sdk.utils;

import android.util.Log;

public final class AdTraceUtils {
    private AdTraceUtils() {
    }

    public static void trace(String tag, String message) {
        Log.d("KsAdTrace", tag + " " + message);
    }
}
