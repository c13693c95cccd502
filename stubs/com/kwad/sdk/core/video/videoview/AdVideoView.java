// Stand-in for the Kuaishou ad SDK's ad video view (outside code): the player view with its sound switch and play
// position. No video decoder is rebuilt, so position and length stay 0.
package com.kwad.sdk.core.video.videoview;

import android.content.Context;

public class AdVideoView extends VideoPlayView {
    private boolean soundEnable;

    public AdVideoView(Context context) {
        super(context);
    }

    public void setVideoSoundEnable(boolean soundEnable) {
        this.soundEnable = soundEnable;
    }

    public long getDuration() {
        return 0L;
    }

    public long getCurrentPosition() {
        return 0L;
    }
}
