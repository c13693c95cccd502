package app.ordinals.third

import app.crypto2.Decryptor
import app.logging.Logger
import app.logging.core.logInfo
import app.rx.livedata.CoroutineLauncher
import com.strings.runtime.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Base class that calls [onDelayElapsed] once a cancellable delay has passed.
 */
abstract class DelayedTask {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 148)
    }

    /** Pending delay job, if any. */
    private var job: Job? = null

    fun cancelJob() {
        if (job == null) return
        Logger.logInfo(Decryptor.decrypt(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 100))
        job?.cancel()
        job = null
    }

    /**
     * Starts a delayed job. Cancels any existing job first.
     * If [delayMillis] <= 0, only cancels the existing job (no new job is started).
     */
    fun scheduleDelayed(delayMillis: Long) {
        Logger.logInfo(
            Decryptor.decrypt(byteArrayOf(), 191),
            Decryptor.decrypt(byteArrayOf(), 179) + delayMillis
        )
        job?.cancel()
        if (delayMillis <= 0) return

        job = CoroutineLauncher.launch {
            delay(delayMillis)
            Logger.logInfo(Decryptor.decrypt(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 213))
            onDelayElapsed()
        }
    }

    /**
     * Called when the scheduled delay elapses.
     */
    abstract fun onDelayElapsed()
}
