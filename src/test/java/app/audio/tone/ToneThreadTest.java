/*
 * Runs a ToneThread on a ToneGenerator and collects the bytes Robolectric's AudioTrack shadow
 * reports through a listener added per test and removed after it. play waits until SAMPLE_RATE
 * 16-bit samples are written, stops the thread and turns the bytes into shorts.
 */
package app.audio.tone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class ToneThreadTest {

    /**
     * Written by the audio thread through the listener and read by the test thread; every access
     * locks on it.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        synchronized (written) {
            written.write(data, 0, data.length);
        }
    };

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    /** As the countdown screens do: a tone thread on the generator plays its frequency until stopped. */
    @Test
    public void playsTheGeneratorsFrequency() throws Exception {
        ShadowAudioTrack.addAudioDataListener(listener);
        ToneGenerator generator = new ToneGenerator();
        generator.setFrequency(500);
        short[] samples = play(generator);
        int crossings = 0;
        // A sine at f Hz crosses zero twice per cycle, so SAMPLE_RATE samples, one second, of a
        // 500 Hz tone give about 1000 sign changes; the delta of 4 allows for the phase at the
        // edges.
        for (int i = 1; i < ToneThread.SAMPLE_RATE; i++) {
            if ((samples[i - 1] < 0) != (samples[i] < 0)) {
                crossings++;
            }
        }
        assertEquals(1000, crossings, 4);
    }

    @Test
    public void mutedGeneratorPlaysSilence() throws Exception {
        ShadowAudioTrack.addAudioDataListener(listener);
        ToneGenerator generator = new ToneGenerator();
        generator.setMuted(true);
        for (short s : play(generator)) {
            assertEquals(0, s);
        }
    }

    private short[] play(ToneGenerator generator) throws InterruptedException {
        generator.setTrackHolder(new ToneThread(generator));
        generator.getTrackHolder().start();
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to 10 seconds for SAMPLE_RATE samples of two bytes each.
        while (size() < ToneThread.SAMPLE_RATE * 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        generator.getTrackHolder().setRunning(false);
        generator.getTrackHolder().join(5_000);
        byte[] bytes;
        synchronized (written) {
            bytes = written.toByteArray();
        }
        assertTrue(bytes.length >= ToneThread.SAMPLE_RATE * 2);
        short[] samples = new short[bytes.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // Little-endian: the low byte is masked against sign extension and the high byte keeps
            // its sign, so bytes 0x18, 0xFC give -1000.
            samples[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return samples;
    }

    private int size() {
        synchronized (written) {
            return written.size();
        }
    }
}
