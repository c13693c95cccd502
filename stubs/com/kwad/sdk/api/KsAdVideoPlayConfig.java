// Stand-in for the Kuaishou ad SDK's video play settings type (outside code): whether the video plays with sound.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();
}
