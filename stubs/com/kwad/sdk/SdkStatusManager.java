// Stand-in for the Kuaishou ad SDK's status (outside code): initialized once KsAdSdk.init ran.
package com.kwad.sdk;

public final class SdkStatusManager {
    private static final SdkStatusManager INSTANCE = new SdkStatusManager();

    public static SdkStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return KsAdSdk.isInitialized();
    }

    public boolean isReady() {
        return KsAdSdk.isInitialized();
    }
}
