// Stand-in for the Kuaishou ad SDK's system video player (outside code): the player on Android's MediaPlayer
// (media player type 1).
package com.kwad.sdk.core.video.player;

public class SystemPlayer extends BasePlayer {
    @Override
    public int getMediaPlayerType() {
        return 1;
    }
}
