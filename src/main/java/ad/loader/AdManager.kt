/*
 * Exposes one process-wide entry point for loading ads, and hands every operation to a storage
 * engine that create() supplies as a ReportImpl. Convenience methods turn an ad unit id, and
 * optionally a container, lifecycle owner or provider, into a LoadRequest. They then route it
 * either to loadRequest, which returns an AdResult, or to tryLoad, which returns a Boolean.
 * Results from loadRequest reach the caller's consumer and then the listeners held by RequestHub.
 * Most calls write a debug entry through TokenStore before delegating.
 */
package ad.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.config2.TokenStore
import app.ads.container.ActivityContainer
import app.ads.container.ViewGroupContainer
import app.request.RequestHub
import app.request.state.LoadRequest
import app.ads.sdk.loader.entry.callback.AdCallback
import ad.loader.model.AdResult
import app.feed.cards.StoreHandle
import app.feed.cards.TaggedValue
import app.ads.view.AdProvider
import app.cache.LazyValue
import app.events.Callback2
import app.events.UiState
import app.crypto2.Decryptor
import com.secure.text.StringDecoder

class AdManager private constructor() : LazyValue<StorageEngine>(), StorageEngine {

    companion object {
        @JvmField
        val TAG4: String = StringDecoder.decode(byteArrayOf(), 69)
        /**
         * Lazy initialisation creates the single instance on first use of getInstance(). The
         * private constructor keeps other code from creating a second one.
         */
        private val instanceLazy = lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = instanceLazy.value
    }

    /**
     * Despite the name, this starts a tryLoad through requestAd. Its outcome is passed only to
     * LogConsumer, so the caller sees just the Boolean that tryLoad returns.
     */
    fun hasCachedAd(adUnitId: String): Boolean = requestAd(adUnitId, LogConsumer)

    /**
     * The wrapping ActivityContainer is passed as the AdCallback, so the Activity becomes the
     * target of the load.
     */
    fun loadActivityAd(
        adUnitId: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: Callback2<TaggedValue<LoadRequest>>
    ): AdResult? = loadRequest(LoadRequest(adUnitId, lifecycleOwner), ActivityContainer(activity), callback)

    fun loadBanner(
        adUnitId: String,
        container: ViewGroup,
        lifecycle: LifecycleOwner,
        callback: Callback2<TaggedValue<LoadRequest>>
    ): AdResult? = loadRequest(LoadRequest(adUnitId, lifecycle), ViewGroupContainer(container), callback)

    fun requestAd(
        adUnitId: String,
        callback: Callback2<TaggedValue<LoadRequest>>
    ): Boolean {
        TokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 70),
            StringDecoder.decode(byteArrayOf(), 102) + adUnitId
        )
        // Calls the engine directly instead of the tryLoad override, so only this method's own
        // debug entry is written.
        return getOrCreate().tryLoad(LoadRequest(adUnitId), callback)
    }

    fun loadAd(
        adUnitId: String,
        callback: AdCallback,
        lifecycleOwner: LifecycleOwner? = null,
        provider: AdProvider? = null,
        flag: Int = 320,
        retry: Int = 0,
        consumer: Callback2<TaggedValue<LoadRequest>>
    ): AdResult? {
        val request = LoadRequest(adUnitId, lifecycleOwner, provider)
        // status gets the flag, which defaults to 320, and loadCount gets the retry count, which
        // defaults to 0. These are set before routing, so the engine sees them when the request
        // arrives.
        request.status = flag
        request.loadCount = retry
        return loadRequest(request, callback, consumer)
    }

    fun loadWithTimeout(
        adUnitId: String,
        timestamp: Long,
        callback: Callback2<TaggedValue<LoadRequest>>
    ): Boolean {
        TokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 49),
            Decryptor.decrypt(byteArrayOf(), 237) + adUnitId + Decryptor.decrypt(byteArrayOf(), 31) + timestamp
        )
        val storage = getOrCreate()
        val request = LoadRequest(adUnitId)
        // The timestamp is set on the request before tryLoad, so the engine receives it together
        // with the ad unit id.
        request.timestamp = timestamp
        return storage.tryLoad(request, callback)
    }

    /**
     * A lookup index of 0 or below counts as absent. For example, 0 gives false and 3 gives true.
     */
    fun hasAd(adUnitId: String): Boolean = lookupIndex(adUnitId) > 0

    fun loadWithListener(
        adUnitId: String,
        callback: AdCallback,
        lifecycleOwner: LifecycleOwner,
        configure: Callback2<LoadRequest>,
        onComplete: Callback2<TaggedValue<LoadRequest>>
    ): AdResult? {
        val request = LoadRequest(adUnitId, lifecycleOwner)
        // The caller's configure step runs before the load, so any fields it changes on the
        // request are in place when loadRequest sees it.
        configure.accept(request)
        return loadRequest(request, callback, onComplete)
    }

    override fun create(): StorageEngine = ReportImpl()

    override fun open() {
        getOrCreate().open()
    }

    override fun close() {
        getOrCreate().close()
    }

    // Implement StorageEngine interface
    override fun loadRequest(
        request: LoadRequest,
        adCallback: AdCallback,
        callback: Callback2<TaggedValue<LoadRequest>>
    ): AdResult? {
        TokenStore.debug(
            Decryptor.decrypt(byteArrayOf(), 194),
            StringDecoder.decode(byteArrayOf(), 147) + request
        )

        // Wrapping the caller's consumer in ChainedConsumer is what makes results visible to
        // RequestHub listeners. Calling the engine with the raw consumer would skip them.
        return getOrCreate().loadRequest(request, adCallback, ChainedConsumer(callback))
    }

    // Forwards the result to the caller, then to every registered callback.
    private class ChainedConsumer(private val outer: Callback2<TaggedValue<LoadRequest>>) :
        Callback2<TaggedValue<LoadRequest>> {
        override fun accept(result: TaggedValue<LoadRequest>) {
            outer.accept(result)
            // The listener list is read again for each result, so a listener registered after the
            // load started still receives later results. If outer throws, these listeners are not
            // reached.
            for (listener in RequestHub.getInstance().callbacks()) {
                listener.accept(result)
            }
        }
    }

    override fun tryLoad(
        request: LoadRequest,
        mode: Callback2<TaggedValue<LoadRequest>>
    ): Boolean {
        TokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 11),
            StringDecoder.decode(byteArrayOf(), 172) + request.adUnitId
        )
        return getOrCreate().tryLoad(request, mode)
    }

    override fun lookupIndex(key: String): Int {
        TokenStore.debug(
            StringDecoder.decode(byteArrayOf(), 238),
            StringDecoder.decode(byteArrayOf(), 40) + key
        )
        return getOrCreate().lookupIndex(key)
    }

    override fun deleteKey(key: String) {
        getOrCreate().deleteKey(key)
    }

    override fun isSupported(adUnitId: String): Boolean = getOrCreate().isSupported(adUnitId)

    override fun release() {
        getOrCreate().release()
    }

    override fun flush() {
        getOrCreate().flush()
    }

    override fun clearAll() {
        getOrCreate().clearAll()
    }

    override fun createStore(
        context: Context,
        adUnitId: String
    ): UiState<StoreHandle> {
        TokenStore.debug(
            Decryptor.decrypt(byteArrayOf(), 134),
            Decryptor.decrypt(byteArrayOf(), 179) + adUnitId
        )
        return getOrCreate().createStore(context, adUnitId)
    }

    /**
     * Used only by hasCachedAd. It logs each result and does nothing else with it.
     */
    private object LogConsumer : Callback2<TaggedValue<LoadRequest>> {
        override fun accept(result: TaggedValue<LoadRequest>) {
            TokenStore.debug(
            Decryptor.decrypt(byteArrayOf(), 24),
                StringDecoder.decode(byteArrayOf(), 82) + result
            )
        }
    }
}
