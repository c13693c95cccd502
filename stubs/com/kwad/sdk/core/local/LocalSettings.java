// Stand-in for the Kuaishou ad SDK's local settings (outside code): whether a reward page may turn with the screen (a
// remote config item with its default).
package com.kwad.sdk.core.local;

import com.kwad.sdk.core.config.item.BooleanConfigItem;

public final class LocalSettings {
    private static final BooleanConfigItem ORIENTATION_CHANGE = new BooleanConfigItem("orientationChangeEnabled", false);

    private LocalSettings() {
    }

    public static boolean isOrientationChangeEnabled() {
        return ORIENTATION_CHANGE.getValue();
    }
}
