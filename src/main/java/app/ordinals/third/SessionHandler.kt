/*
 * Tracks one ad load through its callbacks, logging each one and driving state events.
 * Construction schedules a timeout from the config store. A load sends PAUSE if needed, then
 * FINISHED, and cancels that timeout. If the timeout fires first, onDelayElapsed moves to PAUSE
 * and sends FINISHED. onShow may cache a NativeAdController. onError, onFail and onReady only log.
 */
package app.ordinals.third

import ad.base.AdCacheManager
import ad.base.AdSlot2
import ad.loader.ConfigStore
import app.sync.batch.WebViewHelper
import ad.base.ReportData
import app.ads.delivery.AdCache
import app.ads.nativead.view.NativeAdController
import app.ads.nativead.view.AdEvent as ViewState
import app.crypto2.Decryptor
import app.logging.Logger
import app.logging.core.logInfo
import app.request.state.AdData
import com.strings.runtime.StringDecoder

/**
 * Logs the load callbacks for one [AdData] and moves its state along.
 * A timeout taken from the config store is scheduled on creation.
 */
open class SessionHandler(
    private val adData: AdData
) : MainThreadStateMachine(), AdCacheManager.AdLoadCallback {

    /**
     * Prefixes every log line from this handler with the ad's name, closed by a bracket.
     */
    private val sessionTag = Decryptor.decrypt(byteArrayOf(), 226) + adData.getName() + "]"

    init {
        // Runs in the constructor, so the timeout starts as soon as the handler exists.
        scheduleDelayed(ConfigStore.getInstance().getDefaultTimeout(adData))
    }

    override fun onError(slot: AdSlot2?, report: ReportData?) {
        Logger.logInfo(
            sessionTag,
            Decryptor.decrypt(byteArrayOf(), 156) + WebViewHelper.toDebugString(slot) + StringDecoder.decode(byteArrayOf(), 175) + report?.toJson()
        )
    }

    override fun onLoaded() {
        Logger.logInfo(
            sessionTag,
            StringDecoder.decode(byteArrayOf(), 155) + getElapsedMillis() + Decryptor.decrypt(byteArrayOf(), 142)
        )
        // PAUSE is sent only when not already paused, so FINISHED follows a paused state.
        if (!isPaused()) {
            sendEvent(ViewState.PAUSE)
        }
        sendEvent(ViewState.FINISHED)
        // Cancelling the timeout stops onDelayElapsed from sending a second FINISHED after a load.
        cancelJob()
    }

    override fun onShow(slot: AdSlot2?) {
        Logger.logInfo(
            sessionTag,
            StringDecoder.decode(byteArrayOf(), 99) + getState() + StringDecoder.decode(byteArrayOf(), 254) + getElapsedMillis() + Decryptor.decrypt(byteArrayOf(), 39)
        )
        val info = AdCacheManager.getDefault().getAdInfo(slot)
        Logger.logInfo(
            sessionTag,
            Decryptor.decrypt(byteArrayOf(), 54) + info + Decryptor.decrypt(byteArrayOf(), 94) + info?.getSlot()?.getAdCount() + StringDecoder.decode(byteArrayOf(), 169) + info?.getSlot()?.getCodeId() + ']'
        )

        slot?.let {
            val loader = WebViewHelper
            // Only ad types that isExcludedUrl accepts get a RESUME dispatch and a controller
            // stored under the ad's cache key.
            if (loader.isExcludedUrl(adData.getType())) {
                loader.dispatchNavigation(it, ViewState.RESUME)
                val slot = NativeAdController(adData, it)
                val cache = AdCache.getInstance()
                cache.addEntry(adData.getCacheKey(), slot)
            }
        }

        // STOP is sent only while no pause, ready or error state has been reached.
        if (!isPaused() && !isReady() && !isError()) {
            sendEvent(ViewState.STOP)
        }
    }

    override fun onFail(report: ReportData?) {
        Logger.logInfo(sessionTag, Decryptor.decrypt(byteArrayOf(), 219) + report?.toJson())
    }

    override fun onReady() {
        Logger.logInfo(
            sessionTag,
            Decryptor.decrypt(byteArrayOf(), 108) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 102)
        )
    }

    override fun onDelayElapsed() {
        Logger.logInfo(
            sessionTag,
            StringDecoder.decode(byteArrayOf(), 222),
        )
        // On timeout, PAUSE goes through transition with a reason string, not through sendEvent.
        transition(ViewState.PAUSE, StringDecoder.decode(byteArrayOf(), 52))
        sendEvent(ViewState.FINISHED)
    }
}
