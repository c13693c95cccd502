/*
 * Streams a tone. run opens a mono 16-bit AudioTrack, then fills and writes one buffer at a time
 * until running is cleared or the thread is interrupted. The generator's frequency is read once
 * per buffer and its mute flag once per sample. The finally block stops and releases the track on
 * any exit, exceptions included.
 */
package app.audio.tone;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the tone of a {@link ToneGenerator} through an AudioTrack until it is stopped: a sine wave (16-bit PCM, mono)
 * at the generator's current frequency, silence while the generator is muted.
 */
public class ToneThread extends Thread {

    static final int SAMPLE_RATE = 44100;

    private final ToneGenerator generator;
    public volatile AudioTrack track;
    public volatile boolean running = true;

    public ToneThread(ToneGenerator generator) {
        this.generator = generator;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        // The buffer size is at least a tenth of a second of audio: 44100 / 10 = 4410, used
        // whenever the platform minimum is smaller.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10);
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2, AudioTrack.MODE_STREAM);
        track = audioTrack;
        // At 2 bytes per sample, this array of bufferSize * 2 bytes holds bufferSize samples per
        // write.
        byte[] samples = new byte[bufferSize * 2];
        double phase = 0;
        try {
            audioTrack.play();
            while (running && !isInterrupted()) {
                // For example, 441 Hz gives a step of 2π·441/44100 = 2π/100, which is one cycle
                // per 100 samples.
                double step = 2 * Math.PI * generator.getFrequency() / SAMPLE_RATE;
                for (int i = 0; i < samples.length; i += 2) {
                    short sample = generator.isMuted() ? 0 : (short) (Math.sin(phase) * Short.MAX_VALUE);
                    // Each sample is stored low byte first, then high byte.
                    samples[i] = (byte) sample;
                    samples[i + 1] = (byte) (sample >> 8);
                    // The phase carries over between buffers, so the wave stays continuous at
                    // buffer boundaries. Wrapping it to one cycle keeps the value small over long
                    // playback.
                    phase = (phase + step) % (2 * Math.PI);
                }
                audioTrack.write(samples, 0, samples.length);
            }
        } finally {
            // running is cleared even after an exception, so isRunning reports false. track is set
            // to null so that other code no longer reaches the released track.
            running = false;
            audioTrack.stop();
            audioTrack.release();
            track = null;
        }
    }
}
