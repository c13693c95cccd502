/*
 * Tracks one current event for a subclass and lets most event kinds through only once, applying
 * accepted events on the main thread. transition posts itself to the main looper when called from
 * another thread, so the state may change after it returns; on the main thread it applies at once.
 * Each kind has its own flag, set on first acceptance and never cleared, which the is-methods
 * read. applyState, which subclasses can extend, records the accepted event as current.
 */
package app.ordinals.third

import android.os.Handler
import android.os.Looper
import app.ads.nativead.view.AdEvent
import app.events.Callback2
import com.s.j.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class MainThreadStateMachine : DelayedTask() {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock time of construction; getElapsedMillis subtracts it from the current time, so a
     * change of the system clock shifts the result.
     */
    private val createdAt = System.currentTimeMillis()

    private var state: AdEvent = AdEvent.IDLE

    /**
     * PAUSE and SUSPEND share pauseFlag and RETRY and RETRY_AGAIN share retryFlag, so after PAUSE
     * a later SUSPEND is dropped.
     */
    private val startFlag = AtomicBoolean(false)
    private val stopFlag = AtomicBoolean(false)
    private val pauseFlag = AtomicBoolean(false)
    private val resumeFlag = AtomicBoolean(false)
    private var retryFlag = AtomicBoolean(false)
    private var cancelFlag = AtomicBoolean(false)
    private var finishFlag = AtomicBoolean(false)
    private var errorFlag = AtomicBoolean(false)
    private var readyFlag = AtomicBoolean(false)

    fun getState(): AdEvent = state
    fun isPaused(): Boolean = pauseFlag.get()
    fun isResumed(): Boolean = resumeFlag.get()
    fun isCancelled(): Boolean = cancelFlag.get()
    fun isRetrying(): Boolean = retryFlag.get()
    fun isStopped(): Boolean = stopFlag.get()
    fun isError(): Boolean = errorFlag.get()
    fun isReady(): Boolean = readyFlag.get()
    fun isFinished(): Boolean = finishFlag.get()

    open fun applyState(event: AdEvent, value: String = "") {
        state = event
    }

    fun getElapsedMillis(): Long = System.currentTimeMillis() - createdAt

    fun runOnMainThread(callback: Callback2<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The callback always gets true; the argument carries no outcome.
            callback.accept(true)
        } else {
            mainHandler.post { callback.accept(true) }
        }
    }

    // Each event is applied only once, except FINISH which is applied every time.
    fun transition(event: AdEvent, value: String = "") {
        runOnMainThread { _ ->
            when (event) {
                AdEvent.START -> if (startFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.RESUME -> if (resumeFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.STOP -> if (stopFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.PAUSE, AdEvent.SUSPEND -> if (pauseFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.RETRY, AdEvent.RETRY_AGAIN -> if (retryFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.CANCEL -> if (cancelFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.FINISH -> { finishFlag.set(true); applyState(event, value) }
                AdEvent.ERROR -> if (errorFlag.compareAndSet(false, true)) applyState(event, value)
                AdEvent.READY -> if (readyFlag.compareAndSet(false, true)) applyState(event, value)
                else -> {}
            }
        }
    }

    /**
     * Same as transition with an empty value.
     */
    fun sendEvent(event: AdEvent) = transition(event)

    companion object {
        @JvmField
        val encodedLabel: String = StringDecoder.decode(byteArrayOf(), 202)
    }
}
