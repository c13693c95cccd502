// Stand-in for the Kuaishou ad SDK's video player view (outside code). No ad is served here, so it has no video to
// show: it is a plain view that keeps the player's state (idle, playing, paused, completed) for its callers.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;
import android.view.View;

public class VideoPlayView extends View {
    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int COMPLETED = 3;

    private int state = IDLE;

    public VideoPlayView(Context context) {
        super(context);
    }

    public boolean isIdle() {
        return state == IDLE;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public boolean isCompleted() {
        return state == COMPLETED;
    }

    public void start() {
        state = PLAYING;
    }

    public void restart() {
        state = PLAYING;
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    public void release() {
        state = IDLE;
    }
}
