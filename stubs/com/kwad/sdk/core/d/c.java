// Stand-in for the Kuaishou ad SDK's static logger under its other short name (outside code): LogManager.
package com.kwad.sdk.core.d;

import com.kwad.sdk.core.log.LogManager;

public final class c {
    private c() {
    }

    public static void d(String tag, String message) {
        LogManager.d(tag, message);
    }
}
