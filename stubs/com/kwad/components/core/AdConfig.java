// Stand-in for the Kuaishou ad SDK's build settings (outside code): the offline components are not built into this
// app (they come as plug-ins), and plug-in requests carry no extra data.
package com.kwad.components.core;

public final class AdConfig {
    public static boolean offlineCompoBundled = false;
    public static boolean usePluginExtra = false;

    private AdConfig() {
    }
}
