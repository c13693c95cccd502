// Stand-in for the Kuaishou ad SDK's install-tips config (outside code): whether the tips are skipped, an item of the
// remote config with its default (the ad server that would override it is not rebuilt).
package com.kwad.sdk.install.tips.config;

import com.kwad.sdk.core.config.item.IntConfigItem;

public final class TipsConfig {
    private static final IntConfigItem SKIP_FLAG = new IntConfigItem("installTipsSkip", 0);

    public static int getSkipFlag() {
        return SKIP_FLAG.getValue();
    }
}
