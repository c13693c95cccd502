package app.ordinals.third

import ad.base.AdCacheManager
import ad.base.AdSlot
import ad.base.ReportData
import app.ads.delivery.AdCache
import ads.session.AdLoader
import app.ads.nativead.view.NativeAdController
import app.ads.nativead.view.ViewState
import app.config.AppHolder
import app.crypto2.Decryptor
import app.logging.Logger
import app.logging.core.logInfo
import app.request.state.AdData
import com.strings.runtime.StringDecoder

/**
 * Logs the load callbacks for one [AdData] and moves its state along.
 * A timeout taken from the config store is scheduled on creation.
 */
class SessionHandler(
    private val adData: AdData
) : MainThreadStateMachine(), AdCacheManager.AdLoadCallback {

    private val sessionTag = Decryptor.decrypt(byteArrayOf(), 226) + adData.getName() + "]"

    init {
        scheduleDelayed(AppHolder.getConfigStore().getDefaultTimeout(adData))
    }

    override fun onError(slot: AdSlot?, report: ReportData?) {
        Logger.logInfo(
            sessionTag,
            Decryptor.decrypt(byteArrayOf(), 156) + AdLoader.instance.toDebugString(slot) + StringDecoder.decode(byteArrayOf(), 175) + report?.toJson()
        )
    }

    override fun onLoaded() {
        Logger.logInfo(
            sessionTag,
            StringDecoder.decode(byteArrayOf(), 155) + getElapsedMillis() + Decryptor.decrypt(byteArrayOf(), 142)
        )
        if (!isPaused()) {
            post(ViewState.PAUSED)
        }
        post(ViewState.FINISHED)
        cancelJob()
    }

    override fun onShow(slot: AdSlot?) {
        Logger.logInfo(
            sessionTag,
            StringDecoder.decode(byteArrayOf(), 99) + getState() + StringDecoder.decode(byteArrayOf(), 254) + getElapsedMillis() + Decryptor.decrypt(byteArrayOf(), 39)
        )
        val info = AdCacheManager.instance().getAdInfo(slot)
        Logger.logInfo(
            sessionTag,
            Decryptor.decrypt(byteArrayOf(), 54) + info + Decryptor.decrypt(byteArrayOf(), 94) + info?.getAdCount() + StringDecoder.decode(byteArrayOf(), 169) + info?.getCacheKey() + ']'
        )

        slot?.let {
            val loader = AdLoader.instance
            if (loader.isExcludedUrl(adData.getType())) {
                loader.dispatchNavigation(it, ViewState.RESUMED)
                val slot = NativeAdController(adData, it)
                val cache = AdCache.instance
                cache.addEntry(adData.getSlotId(), slot)
            }
        }

        if (!isPaused() || !isReady() || !isError()) {
            post(ViewState.STOPPED)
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
        transition(ViewState.PAUSED, StringDecoder.decode(byteArrayOf(), 52))
        post(ViewState.FINISHED)
    }
}
