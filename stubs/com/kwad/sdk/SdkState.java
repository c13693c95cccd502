// Stand-in for the Kuaishou ad SDK's state (outside code): whether it runs in debug mode (a release host: no).
package com.kwad.sdk;

import com.kwad.framework.config.DebugConfig;

public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return DebugConfig.isDebug;
    }
}
