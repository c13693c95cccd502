/*
 * Stores tone settings: fixed 170 and 520 bounds, a sweep rate of 7, a frequency starting at 440,
 * a mute flag and a ToneThread holder; of these members only setVolume reaches into the holder's
 * track.
 */
package app.audio.tone;

import android.media.AudioTrack;

public final class ToneGenerator {

    private ToneThread trackHolder;

    private final float lowFrequency = 170.0F;
    private final float highFrequency = 520.0F;
    private final float sweepRate = 7.0F;
    private double frequency = 440.0D;
    private boolean muted;

    // 静音模式
    public void setMuted(boolean mute) {
        muted = mute;
    }

    // 音量控制
    public void setVolume(int volume) {
        // Dividing by 100f keeps the fraction: 50 gives 0.5, where integer division would give 0.
        float gain = volume / 100f;
        // With no holder or track yet the call does nothing, and the value is not kept for later.
        if (null != trackHolder && null != trackHolder.track) {
            trackHolder.track.setVolume(gain);
        }
    }

    public final float getHighFrequency() {
        return highFrequency;
    }

    public final ToneThread getTrackHolder() {
        return trackHolder;
    }

    public final void setTrackHolder(ToneThread toneThread) {
        trackHolder = toneThread;
    }

    public final float getLowFrequency() {
        return lowFrequency;
    }

    public final float getSweepRate() {
        return sweepRate;
    }

    public final double getFrequency() {
        return frequency;
    }


    public final void setFrequency( double d) {
        frequency = d;
    }

    public final boolean isMuted() {
        return muted;
    }

}
