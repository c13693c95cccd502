// Stand-in for the Kuaishou ad SDK's video play settings (outside code): auto-play type and data-flow auto start.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private int videoAutoPlayType;
    private int dataFlowAutoStartValue;

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    // 0: unset, 1: start on any network, 2: start on Wi-Fi only
    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStartValue == 1;
    }
}
