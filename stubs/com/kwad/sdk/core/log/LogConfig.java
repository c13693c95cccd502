// Stand-in for the Kuaishou ad SDK's log settings (outside code): debug logging is off in a release host.
package com.kwad.sdk.core.log;

public final class LogConfig {
    public static Boolean isDebug = false;

    private LogConfig() {
    }
}
