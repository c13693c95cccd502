// Stand-in for the Kuaishou ad SDK's reward-video play controller (outside code; the SDK's video player is not in the
// app): drives the MediaPlayer that plays the ad's video and, while it plays, tells its progress listeners the
// video's length and the time played every half second.
package com.kwad.components.ad.reward.video;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.kwad.components.core.video.VideoProgressListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayController {
    private static final long PROGRESS_INTERVAL_MS = 500;
    private final MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VideoProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            for (VideoProgressListener listener : progressListeners) {
                listener.onMediaPlayProgress(player.getDuration(), player.getCurrentPosition());
            }
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoPlayController(MediaPlayer player) {
        this.player = player;
    }

    public void addProgressListener(VideoProgressListener listener) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(VideoProgressListener listener) {
        progressListeners.remove(listener);
    }

    // The time played (ms).
    public long getPlayDuration() {
        return player.getCurrentPosition();
    }

    public void pause() {
        handler.removeCallbacks(progressTick);
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        player.start();
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
    }

    // The play card's interaction earned the reward; playing goes on as the screen decides.
    public void onInteractSuccess() {
    }

    public void skipToEnd() {
        player.seekTo(player.getDuration());
        pause();
    }

    public void release() {
        handler.removeCallbacks(progressTick);
        player.release();
    }
}
