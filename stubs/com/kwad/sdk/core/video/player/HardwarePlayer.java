// Stand-in for the Kuaishou ad SDK's own video player (outside code): it runs on Kuaishou's native player, which comes
// as a downloaded plug-in that this app can't have; creating one fails, and the selector falls back to SystemPlayer.
package com.kwad.sdk.core.video.player;

public class HardwarePlayer extends BasePlayer {
    private boolean encoded;

    public HardwarePlayer(int loadType) {
        throw new UnsupportedOperationException("the native player plug-in is not in this app");
    }

    public void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    @Override
    public int getMediaPlayerType() {
        return 2;
    }
}
