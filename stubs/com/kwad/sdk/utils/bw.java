// Stand-in for the Kuaishou ad SDK's thread helpers under their short name (outside code): ThreadUtils.
package com.kwad.sdk.utils;

public final class bw {
    private bw() {
    }

    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void a(Runnable runnable, Object token, long delayMillis) {
        ThreadUtils.postDelayed(runnable, token, delayMillis);
    }
}
