// Stand-in for the Kuaishou ad SDK's debug switch (outside code): off in a release build.
package com.kwad.framework.config;

public final class DebugConfig {
    public static boolean isDebug = false;

    private DebugConfig() {
    }
}
