// Stand-in for the Kuaishou ad SDK's player-status packer (outside code): one bit per switch, then the player type.
package com.kwad.sdk.utils;

public final class PlayerStatusUtils {
    private PlayerStatusUtils() {
    }

    public static int buildPlayerStatus(boolean playerEnabled, boolean abConfigOpen, boolean coverEnabled,
                                        boolean flagEnabled, boolean exception, boolean multiAudioTrack, int playerType) {
        int status = 0;
        status |= playerEnabled ? 1 : 0;
        status |= abConfigOpen ? 1 << 1 : 0;
        status |= coverEnabled ? 1 << 2 : 0;
        status |= flagEnabled ? 1 << 3 : 0;
        status |= exception ? 1 << 4 : 0;
        status |= multiAudioTrack ? 1 << 5 : 0;
        return status | (playerType << 6);
    }
}
