// Stand-in for the Kuaishou ad SDK's video play settings (outside code): auto-play type, data-flow auto start and sound.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private int videoAutoPlayType;
    private int dataFlowAutoStartValue;
    private boolean videoSoundEnable;

    @Override
    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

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
