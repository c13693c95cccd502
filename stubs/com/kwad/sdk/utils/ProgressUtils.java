// Stand-in for the Kuaishou ad SDK's download-progress helper (outside code): percent done, 0..100.
package com.kwad.sdk.utils;

public final class ProgressUtils {
    private ProgressUtils() {
    }

    public static int calculateProgress(long soFar, long total, boolean showText, int style) {
        if (total <= 0) {
            return 0;
        }
        return (int) Math.max(0, Math.min(100, soFar * 100 / total));
    }
}
