// Stand-in for the Kuaishou ad SDK's framework switches (outside code): a release build; the SDK's own video player
// is not in the app.
package com.kwad.framework.config;

public final class FrameworkConfig {
    public static boolean isDebug = false;
    public static boolean playerAvailable = false;

    private FrameworkConfig() {
    }
}
