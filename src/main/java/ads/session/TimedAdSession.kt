/*
 * Loads an ad against a deadline: load schedules a delayed timeout and then enqueues the session
 * with the dispatcher. Outcomes arrive in applyState, which reports each one to the callback as an
 * event and a message. Success and cancellation go through deliverResult, which may attach a
 * cached controller. Timeout and failure close the session before the callback is called.
 */
package ads.session

import ad.loader.ConfigStore
import app.ads.cache.AdDispatcher
import app.ads.delivery.AdCache
import app.ads.nativead.view.CacheWorker
import app.ads.nativead.view.NativeAdController
import app.crypto2.Decryptor
import app.events.BiCallback
import app.logging.core.LogPrinter
import app.request.state.AdData
import app.request.state.LoadRequest
import com.s.j.StringDecoder

class TimedAdSession(override val request: LoadRequest, override val ad: AdData, private val callback: BiCallback<CacheWorker, String>) : BaseAdSession(request, ad) {
    private val tag = Decryptor.decrypt2(byteArrayOf(), 11) + ad.unitId + "]"

    override fun getPriority(): Int = request.priority

    override fun getMaxAttempts(): Int = request.status

    override fun getTimeoutMillis(): Int = request.loadCount

    override fun load() {
        var timeout = request.timestamp
        // A timestamp of 0 falls back to the configured timeout for the ad type. For example,
        // timestamp 0 with a configured 5000 schedules 5000.
        if (timeout == 0L) {
            timeout = ConfigStore.getInstance().getTimeout(ad.type).toLong()
        }
        scheduleDelayed(timeout)
        AdDispatcher.instance.enqueue(this)
    }

    override fun applyState(event: CacheWorker, message: String) {
        LogPrinter.debug(tag, StringDecoder.decode(byteArrayOf(), 14) + event + Decryptor.decrypt2(byteArrayOf(), 88) + message)
        // A cancelled session also ends in deliverResult, so it reports SUCCESS whenever a
        // controller is attached or can be taken from the cache.
        if (event == CacheWorker.SUCCESS || event == CacheWorker.CANCELLED) {
            deliverResult(event)
            cancelJob()
        } else {
            // Any other event is passed to the callback unchanged, without closing.
            if (event == CacheWorker.TIMEOUT || event == CacheWorker.FAILURE) {
                close()
            }
            callback.accept(event, message)
        }
    }

    // Falls back to a cached controller when none is attached yet.
    private fun deliverResult(event: CacheWorker) {
        val nativeAdController = getOwner()
        var success = true
        var message = ""
        if (nativeAdController == null) {
            val ownerFromCache = AdCache.getInstance().createEntry(ad)
            if (ownerFromCache == null) {
                // With no controller available, a cancelled session reports FAILURE with an empty
                // message. Other events get a message that includes the unit id.
                if (event != CacheWorker.CANCELLED) {
                    message = Decryptor.decrypt2(byteArrayOf(), 201) + ad.unitId + Decryptor.decrypt2(byteArrayOf(), 66)
                }
                success = false
            } else {
                attach(ownerFromCache)
            }
        }
        LogPrinter.debug(tag, Decryptor.decrypt2(byteArrayOf(), 151) + success + StringDecoder.decode(byteArrayOf(), 60) + message)
        if (success) {
            callback.accept(CacheWorker.SUCCESS, message)
        } else {
            callback.accept(CacheWorker.FAILURE, message)
        }
    }

    override fun attach(nativeAdController: NativeAdController?) {
        super.attach(nativeAdController)
        nativeAdController?.setMuted(true)
    }

    override fun close() {
        super.close()
        AdDispatcher.instance.register(this)
        val controller = getOwner()
        controller?.close()
    }
}
