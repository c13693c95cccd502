// Stand-in for one of the Kuaishou ad SDK's short-named config accessors (outside code): the share of a feed ad's
// view that must be on screen (0..1), an item of the remote config with its default.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.FloatConfigItem;

public final class e {
    private static final FloatConfigItem VISIBLE_RATIO = new FloatConfigItem("feedVisibleRatio", 0.7f);

    public static float EN() {
        return VISIBLE_RATIO.getValue();
    }
}
