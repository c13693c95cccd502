package app.ads.cache

import app.ads.config2.TokenStore
import app.ads.delivery.AdCache
import app.ads.delivery.AdInstance
import app.ads.nativead.view.AdEvent
import app.ads.nativead.view.NativeAdController
import ads.session.AdLoader
import ads.session.TimedAdSession as BindableAdLoader
import app.crypto2.Decryptor
import app.logging.core.LogPrinter
import app.ordinals.third.SessionHandler
import app.request.ObjectQueue
import ad.base.AdCacheManager
import ad.loader.ConfigStore
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs queued ad load requests for a single ad unit one at a time.
 *
 * A [BindableAdLoader] is bound at once to a warmed ad from [AdCache] when one
 * exists; otherwise the ad is requested through [AdCacheManager] and the next
 * request runs once the load reports back.
 *
 * Uses an [ObjectQueue] as the backlog buffer for pending requests.
 */
internal class AdRequestController(private val adUnit: String) {

    private val logTag = Decryptor.decrypt2(byteArrayOf(), 29) + adUnit + "]"

    private val queue = ObjectQueue<AdLoader>()
    private var loading = AtomicBoolean(false)

    /** Whether there are pending requests in the backlog. */
    private fun hasPending(): Boolean = queue.hasItems()

    private fun requestLoad(loader: AdLoader) {
        val session = loader.adData
        LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 198) + session)

        // Check if cache has a warmed ad for this unit
        if (loader is AdInstance) {
            val entry = ConfigStore.getInstance().entry
            if (entry != null && entry.isAllowed(session.type)
                && AdCache.getInstance().isUsable(session)
            ) {
                LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 9))
                loader.reportFailure(AdEvent.ERROR, Decryptor.decrypt2(byteArrayOf(), 94))
                loader.reportFailure(AdEvent.READY, "")
                notifyFinished(false)
                return
            }
        }

        loading.set(true)
        // Fetch ad from manager using key, max attempts, and timeout from the loader
        val attempts = loader.maxAttempts
        val timeout = loader.timeoutMillis
        LogPrinter.log(
            TokenStore,
            logTag,
            Decryptor.decrypt2(byteArrayOf(), 98) + attempts + StringDecoder.decode(byteArrayOf(), 101) + timeout
        )
        if (attempts <= 0 && timeout <= 0) {
            AdCacheManager.getDefault().loadAdWithCallback(session.adId, Listener(loader))
        } else {
            AdCacheManager.getDefault().loadAd(session.adId, Listener(loader), attempts, timeout)
        }
    }

    /** Takes the next pending loader from the queue. */
    private fun peekNext(): AdLoader? = queue.poll()

    /**
     * Called after each ad load completes.
     * Continues loading the next ad if there are more pending requests.
     *
     * @param committed whether a cached loader for this ad unit may be taken when the queue is empty
     */
    private fun notifyFinished(committed: Boolean) {
        LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 68) + committed + "[" + adUnit + "]")
        load(committed)
    }

    /**
     * Takes a cached loader for this ad unit, only when [committed] is set.
     */
    private fun fetchAd(committed: Boolean): AdLoader? {
        if (!committed) return null
        return AdCache.getInstance().acquire(adUnit)
    }

    /**
     * Binds a cached/warmed ad to the UI slot. Notifies loader callbacks
     * and triggers the next load in the queue.
     */
    private fun bindAd(loader: AdLoader, nativeAd: NativeAdController) {
        LogPrinter.log(
            TokenStore,
            logTag,
            StringDecoder.decode(byteArrayOf(), 87) + nativeAd.slotId + StringDecoder.decode(byteArrayOf(), 241) + nativeAd.adCount
        )
        loader.attach(nativeAd)
        loader.reportFailure(AdEvent.BOUND, "")
        loader.reportFailure(AdEvent.READY, "")
        notifyFinished(loader is BindableAdLoader)
    }

    /**
     * Starts loading ads.
     *
     * @param committed whether a cached loader for this ad unit may be taken when the queue is empty
     */
    fun load(committed: Boolean = false) {
        LogPrinter.log(
            TokenStore,
            logTag,
            Decryptor.decrypt2(byteArrayOf(), 94) + committed + Decryptor.decrypt2(byteArrayOf(), 109) + queue.size() + Decryptor.decrypt2(byteArrayOf(), 178) + adUnit + "]"
        )

        // Prefer a pending loader from the queue; fall back to a cached ad instead
        val next = peekNext() ?: fetchAd(committed)
        if (next == null) {
            LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 167))
            return
        }

        var needsLoad = true

        // Bindable requests can use a warmed cached ad for instant binding
        val isBindable = next is BindableAdLoader
        if (!isBindable) {
            LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 186))
        } else {
            val warmed = AdCache.getInstance().createEntry(next.adData)
            if (warmed == null) {
                LogPrinter.log(TokenStore, logTag, Decryptor.decrypt2(byteArrayOf(), 171))
            } else {
                bindAd(next, warmed)
                needsLoad = false
            }
        }

        LogPrinter.log(
            TokenStore,
            logTag,
            StringDecoder.decode(byteArrayOf(), 54) + needsLoad + Decryptor.decrypt2(byteArrayOf(), 82) + loading.get()
        )

        if (needsLoad) {
            if (loading.get()) {
                LogPrinter.log(TokenStore, logTag, StringDecoder.decode(byteArrayOf(), 49))
                // Re-queue bindable loaders if still loading; finish the others
                if (isBindable) queue.offer(next) else next.reportFailure(AdEvent.FINISHED, Decryptor.decrypt2(byteArrayOf(), 148))
                return
            }
            requestLoad(next)
        }
    }

    /** Adds a loader to the back of the queue and triggers a load. */
    fun enqueue(loader: AdLoader) {
        queue.offer(loader)
        load()
    }

    /** Adds a loader to the front of the queue and triggers a load. */
    fun push(loader: AdLoader) {
        queue.push(loader)
        load()
    }

    /** Removes a loader from the queue. */
    fun remove(loader: AdLoader) {
        queue.remove(loader)
    }

    /** Whether the given loader is in the pending queue. */
    fun contains(loader: AdLoader) = queue.contains(loader)

    /**
     * Callback for [AdCacheManager.loadAd] results.
     * Forwards load events to the loader and triggers the next load cycle.
     */
    inner class Listener(private val loader: AdLoader) : SessionHandler(loader.adData) {
        override fun applyState(event: AdEvent, ad: String) {
            super.applyState(event, ad)
            loader.reportFailure(event, ad)

            when(event) {
                AdEvent.BOUND -> {
                    if(loader is AdInstance) {
                        notifyFinished(false)
                    }
                }
                AdEvent.READY -> {
                    loading.set(false)
                    AdCacheManager.getDefault().registerLoadCallback(loader.adData.adId, null)

                    notifyFinished(!isPaused() && loader is BindableAdLoader)
                }
                else -> {}
            }
        }
    }
}
