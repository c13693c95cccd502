/*
 * Ties a unit of work to an Android lifecycle owner. attach registers the worker as an observer,
 * or calls onResume directly when there is no lifecycle. ON_CREATE calls startWork when
 * shouldStart holds, and ON_RESUME calls start when canStart holds. start goes ahead only if the
 * worker is not closed, not already running, and the owner is resumed or absent. updateState
 * drives the flow: READY calls start and each terminal event calls close, while reset clears the
 * shared closed and running flags before every attach.
 */
package app.lifecycle.tracking

import ad.loader.model.AdResult as AppContextHolder
import app.ads.sdk.loader.entry.callback.AdCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.session.BaseAdSession
import app.ads.config2.TokenStore
import app.ads.nativead.view.AdEvent
import app.ads.nativead.view.ViewOverlay
import app.crypto2.Decryptor
import app.logging.core.LogPrinter
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply checker, checkReady and startWork; an owner passed in here takes precedence
 * over the tracker's owner.
 */
abstract class LifecycleWorker(
    private val owner: LifecycleOwner?
) : AppContextHolder, LifecycleObserver {
    companion object {
        @JvmField
        val TAG = Decryptor.decrypt2(byteArrayOf(), 117)
    }
    var tracker = ViewOverlay()
    /**
     * Set from checkReady's result in start; once true, later start calls return early until reset
     * clears it.
     */
    val running = AtomicBoolean(false)
    var state = AdEvent.IDLE
    /**
     * Once true, start returns at its first check; only reset sets it back to false.
     */
    private val closed = AtomicBoolean(false)

    open fun updateState(newState: AdEvent, message: String = "") {
        state = newState
        // Setting READY re-enters start, while FAILED, COMPLETED, CANCELLED and FINISHED all lead
        // to close; any other state is only recorded.
        when (newState) {
            AdEvent.READY -> start()
            AdEvent.FAILED, AdEvent.COMPLETED, AdEvent.CANCELLED, AdEvent.FINISHED -> close()
            else -> {}
        }
    }

    open fun start() {
        LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 210), Decryptor.decrypt2(byteArrayOf(), 21))
        if (closed.get()) {
            LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 206), Decryptor.decrypt2(byteArrayOf(), 226))
            return
        }
        if (running.get()) {
            LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 28), Decryptor.decrypt2(byteArrayOf(), 133))
            return
        }
        val currentOwner = getOwner()
        val fromState = currentOwner?.lifecycle?.currentState
        // Only start while the owner is resumed (or when there is no lifecycle at all).
        if (fromState != null && fromState != Lifecycle.State.RESUMED) {
            LogPrinter.queryTargets(TokenStore, Decryptor.decrypt2(byteArrayOf(), 204), StringDecoder.decode(byteArrayOf(), 78) + fromState + "]")
            return
        }
        // A thrown exception becomes FAILED through updateState, which calls close, so any later
        // start stops at the closed check.
        try {
            val ready = checkReady()
            running.set(ready)
            LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 87), Decryptor.decrypt2(byteArrayOf(), 250) + ready + "]")
        } catch (e: Exception) {
            e.printStackTrace()
            updateState(AdEvent.FAILED, e.message ?: "")
            LogPrinter.queryTargets(TokenStore, Decryptor.decrypt2(byteArrayOf(), 40), Decryptor.decrypt2(byteArrayOf(), 2) + e.message)
        }
    }

    open fun reset() {
        closed.set(false)
        tracker.detach()
        running.set(false)
    }

    override fun attach(callback: AdCallback): Boolean {
        // reset runs first so that a worker closed during an earlier attach can start again.
        reset()
        callback.setTag(toString())
        tracker.setController(callback)
        val currentOwner = getOwner()
        if (currentOwner != null) {
            val lifecycle = currentOwner.lifecycle
            if (lifecycle != null) {
                // Adding the observer makes the registry replay events up to the owner's current
                // state, so a resumed owner delivers ON_CREATE and ON_RESUME right away.
                lifecycle.removeObserver(this)
                lifecycle.addObserver(this)
            } else {
                // Without a lifecycle no events arrive, so the resume check is run once by hand.
                onResume()
            }
        } else {
            onResume()
        }
        return true
    }

    fun canStart(): Boolean {
        // Requires READY plus an owner reported by checker, not by getOwner.
        val ready = state == AdEvent.READY
        val hasOwner = checker.getOwner() != null
        LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 191) + state + StringDecoder.decode(byteArrayOf(), 66) + hasOwner)
        return ready && hasOwner
    }

    fun shouldStart(): Boolean {
        // Uses the opposite owner test to canStart: LOADING with no checker owner gives true,
        // while READY with an owner gives false.
        val startable = state in setOf(AdEvent.CREATED, AdEvent.LOADING, AdEvent.READY, AdEvent.STARTED, AdEvent.COMPLETED)
        val noOwner = checker.getOwner() == null
        LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 61) + state + Decryptor.decrypt2(byteArrayOf(), 69) + noOwner)
        return startable && noOwner
    }

    override fun close() {
        LogPrinter.queryTargets(TokenStore, Decryptor.decrypt2(byteArrayOf(), 59), Decryptor.decrypt2(byteArrayOf(), 98))
        closed.set(true)
        // Unregistering stops further ON_RESUME and ON_DESTROY calls from reaching this worker.
        getOwner()?.lifecycle?.removeObserver(this)
        tracker.detach()
    }

    abstract val checker: BaseAdSession
    abstract fun checkReady(): Boolean
    abstract fun startWork()

    // Falls back to the owner known to the tracker when none was passed in.
    fun getOwner(): LifecycleOwner? = owner ?: tracker.getLifecycleOwner()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 248), StringDecoder.decode(byteArrayOf(), 53) + shouldStart())
        // shouldStart is evaluated again here, so the logged value and the decision come from two
        // separate reads of state.
        if (shouldStart()) startWork()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val startable = canStart()
        LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 118), Decryptor.decrypt2(byteArrayOf(), 46) + startable)
        if (startable) {
            start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogPrinter.queryTargets(TokenStore, StringDecoder.decode(byteArrayOf(), 155), Decryptor.decrypt2(byteArrayOf(), 196) + state)
        // compareAndSet turns destroy into a no-op after close has run, and FINISHED is applied at
        // most once per attach.
        if (closed.compareAndSet(false, true)) {
            updateState(AdEvent.FINISHED)
        }
    }
}
