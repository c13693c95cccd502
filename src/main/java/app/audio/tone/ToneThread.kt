package app.audio.tone

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import kotlin.math.PI
import kotlin.math.sin

/**
 * Plays the [generator]'s tone until [running] is cleared or the thread is interrupted: it streams a sine wave
 * at the generator's current frequency (read again for every buffer, so a sweep or a slider is heard at once),
 * silence while the generator is muted.
 */
class ToneThread(private val generator: ToneGenerator) : Thread() {

    @JvmField
    var track: AudioTrack? = null

    @Volatile
    var running = false

    fun isRunning(): Boolean = running

    override fun start() {
        running = true
        super.start()
    }

    override fun run() {
        val bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(SAMPLE_RATE / 10)
        val audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2, AudioTrack.MODE_STREAM
        )
        track = audioTrack
        val samples = ShortArray(bufferSize)
        var phase = 0.0
        try {
            audioTrack.play()
            while (running && !isInterrupted) {
                val step = 2 * PI * generator.frequency / SAMPLE_RATE
                for (i in samples.indices) {
                    samples[i] = if (generator.isMuted) 0 else (sin(phase) * Short.MAX_VALUE).toInt().toShort()
                    phase = (phase + step) % (2 * PI)
                }
                audioTrack.write(samples, 0, samples.size)
            }
        } finally {
            running = false
            audioTrack.stop()
            audioTrack.release()
            track = null
        }
    }

    private companion object {
        const val SAMPLE_RATE = 44100
    }
}
