// Stand-in for the Kuaishou ad SDK's reward-video play controller (outside code; the SDK's video player is not in the
// app): drives the MediaPlayer that plays the ad's video.
package com.kwad.components.ad.reward.video;

import android.media.MediaPlayer;

public class VideoPlayController {
    private final MediaPlayer player;

    public VideoPlayController(MediaPlayer player) {
        this.player = player;
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        player.start();
    }

    public void skipToEnd() {
        player.seekTo(player.getDuration());
        pause();
    }

    public void release() {
        player.release();
    }
}
