// Stand-in for the Kuaishou ad SDK's init timer (outside code): when KsAdSdk.init started (elapsed realtime).
package com.kwad.sdk;

public final class SdkInitTracker {
    private static final SdkInitTracker INSTANCE = new SdkInitTracker();
    private volatile long initStartTime;

    public static SdkInitTracker getInstance() {
        return INSTANCE;
    }

    public long getInitStartTime() {
        return initStartTime;
    }

    void markStart(long time) {
        initStartTime = time;
    }
}
