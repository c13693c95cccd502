// Stand-in for the Kuaishou ad SDK's build settings (outside code): the offline components are not built into this
// app (they come as plug-ins), plug-in requests carry no extra data, and it is a release build (no debug checks).
package com.kwad.components.core;

public final class AdConfig {
    public static boolean offlineCompoBundled = false;
    public static boolean usePluginExtra = false;
    public static boolean isDebug = false;

    private AdConfig() {
    }
}
