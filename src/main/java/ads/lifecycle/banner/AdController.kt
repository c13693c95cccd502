/*
 * Wires per-event suspend callbacks to ad loading and showing for one placement, tied to a
 * lifecycle owner. A Builder collects callbacks into two event maps. One of its ending calls
 * (withPlacementId, showFor or bindCallback) stores the placement id, hands both maps to the
 * controller and starts loadAd, showAd or renderAd. Those paths either fire events at once or pass
 * a ResultDispatcher bound to launchEvent to AdManager or PageLauncher. launchEvent runs an
 * event's direct callback on the main thread, then the other map's callback once the owner is
 * resumed.
 */
package ads.lifecycle.banner

import android.app.Activity
import android.content.Context
import ad.loader.AdManager
import ad.loader.ConfigStore
import app.ads.sdk.loader.entry.callback.AdCallback
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.view.AdProvider
import app.ads.view.CloseableAdView
import app.crypto2.Decryptor
import app.request.state.LoadRequest
import app.log.Logger2
import com.s.j.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor means instances are only made through Builder, which fills every
 * lateinit field before any load or show path reads it.
 */
class AdController private constructor() {
    private var enabled: Boolean = false
    private lateinit var placementId: String
    private var adView: AdProvider? = null
    private lateinit var adCallback: AdCallback
    /**
     * Held weakly so the controller does not keep the owner alive; once cleared, launchEvent drops
     * events and context falls back to ApplicationHolder.context.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    /**
     * Receives the Builder's observer=true callbacks, which launchEvent runs only after the owner
     * reaches RESUMED; handlers receives the observer=false callbacks, run right away.
     */
    private var pendingHandlers: EnumMap<AdEvent, suspend (LoadRequest) -> Unit>? = null
    private var handlers: EnumMap<AdEvent, suspend (LoadRequest) -> Unit>? = null


    /**
     * Creates an empty map on first read if none was assigned, so launchEvent's lookups just miss
     * instead of failing.
     */
    private val observerMap: EnumMap<AdEvent, suspend (LoadRequest) -> Unit>?
        get() {
            if (pendingHandlers == null) {
                pendingHandlers = EnumMap(AdEvent::class.java)
            }
            return pendingHandlers
        }

    private val handlerMap: EnumMap<AdEvent, suspend (LoadRequest) -> Unit>?
        get() {
            if (handlers == null) {
                handlers = EnumMap(AdEvent::class.java)
            }
            return handlers
        }

    private var loaded = false

    /**
     * A Fragment owner goes through requireContext, which throws if the fragment is not attached
     * at the time of reading.
     */
    private val context: Context
        get() {
            when (val owner = ownerRef.get()) {
                is Activity -> return owner as Context
                is Fragment -> return owner.requireContext()
                else -> return ApplicationHolder.context
            }
        }

    open class Builder(owner: LifecycleOwner) {
        private val host = AdController()

        init {
            host.ownerRef = WeakReference(owner)
        }

        private val handlers: EnumMap<AdEvent, suspend (LoadRequest) -> Unit> by lazy(
            initializer = { EnumMap(AdEvent::class.java) })

        private val observers: EnumMap<AdEvent, suspend (LoadRequest) -> Unit> by lazy(
            initializer = { EnumMap(AdEvent::class.java) })

        /**
         * observer=true stores into handlers, false into observers. Each map keeps one callback
         * per event, so a later registration replaces an earlier one: onPause followed by onHide
         * leaves only the onHide callback on FINISH in the direct map.
         */
        private fun handleEvent(
            event: AdEvent,
            observer: Boolean = false,
            handler: suspend (LoadRequest) -> Unit
        ): Builder {
            when (observer) {
                true -> handlers.put(event, handler)
                false -> observers.put(event, handler)
            }
            return this
        }

        fun onCreate(callback: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.CREATE, true, callback)
        }

        fun onResume(handler: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.RESUME, handler = handler)
        }

        /**
         * Ends the chain by returning Unit. The maps cross over: the Builder's observers become
         * host.handlers (run directly) and its handlers become host.pendingHandlers (run after
         * resume). The same map objects are shared, not copied.
         */
        fun withPlacementId(adId: String) {
            host.placementId = adId
            host.handlers = observers
            host.pendingHandlers = handlers
            host.loadAd()
            return
        }

        fun withAdView(adView: AdProvider): Builder {
            host.adView = adView
            return this
        }

        fun onStart(callback: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.LOADED, true, callback)
        }

        /**
         * The same callback is stored under both PAUSE and FINISH in the direct map.
         */
        fun onPause(handler: suspend (LoadRequest) -> Unit): Builder {
            handleEvent(AdEvent.PAUSE, handler = handler)
            return handleEvent(AdEvent.FINISH, handler = handler)
        }

        fun onStop(callback: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.PAUSE, true, callback)
        }


        fun setEnabled(value: Boolean): Builder {
            host.enabled = value
            return this
        }

        fun onLoad(function: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.FAILED, handler = function)
        }

        fun onFinish(handler: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.FINISH, true, handler)
        }

        fun onDispose(callback: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.RESUME, true, callback)
        }

        fun onShow(function: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.LOADED, handler = function)
        }

        fun onHide(action: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.FINISH, handler = action)
        }

        fun showFor(adId: String) {
            host.placementId = adId
            host.handlers = observers
            host.pendingHandlers = handlers
            host.showAd()
            return
        }

        /**
         * The only path that sets adCallback, which renderAd needs because the field is lateinit.
         */
        fun bindCallback(adId: String, adCallback: AdCallback) {
            host.placementId = adId
            host.adCallback = adCallback
            host.handlers = observers
            host.pendingHandlers = handlers
            host.renderAd()
            return
        }

        fun onClick(handler: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.SHOW, true, handler)
        }

        fun onReward(callback: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.CREATE, handler = callback)
        }

        fun onCloseRequest(handler: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.PAUSE, handler = handler)
        }

        /**
         * Overwrites any resumed-map PAUSE and FINISH entries set earlier by onStop or onFinish.
         */
        fun onShowAndCreate(func: suspend (LoadRequest) -> Unit): Builder {
            handleEvent(AdEvent.PAUSE, true, func)
            return handleEvent(AdEvent.FINISH, true, func)
        }


        fun onError(function: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.SHOW, handler = function)
        }

        fun onFailed(callback: suspend (LoadRequest) -> Unit): Builder {
            return handleEvent(AdEvent.FAILED, true, callback)
        }

    }

    // Runs the direct handler for the event, then the observer once the owner is resumed.
    private fun launchEvent(adId: String, event: AdEvent, request: LoadRequest) {
        Logger2.log(
            Decryptor.decrypt2(byteArrayOf(), 188),
            StringDecoder.decode(byteArrayOf(), 30) + adId + StringDecoder.decode(byteArrayOf(), 191) + event + "]"
        )
        // If the owner has been garbage-collected, neither callback runs and the event is lost.
        val owner = ownerRef.get()
        if (owner != null) {
            // Main.immediate runs the block without re-dispatching when already on the main
            // thread. lifecycleScope cancels it when the owner is destroyed.
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // The map is read when the coroutine runs, so callbacks added to the shared
                // Builder map after the ending call are still found.
                val run = handlerMap?.get(event);
                if (run != null) {
                    run.invoke(request)
                }
                // Suspends until the owner is at least RESUMED. If it is destroyed first, the
                // coroutine is cancelled and the observer never runs.
                owner.whenResumed {
                    val observer = observerMap?.get(event);
                    if (observer != null) {
                        observer.invoke(request)
                    }
                }
            }
        }
    }

    private fun renderAd() {
        // With no view supplied, a DefaultNativeRender is created and kept for later calls.
        if(adView==null){
            Logger2.warn(StringDecoder.decode(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 103))
            adView = DefaultNativeRender()
        }
        // A closeable view has its current ad closed before the new load starts.
        if(adView is CloseableAdView){
            (adView as CloseableAdView).closeAd()
        }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 155), Decryptor.decrypt2(byteArrayOf(), 102) + placementId + ']')
        // ownerRef.get() may be null here. Results come back through ResultDispatcher into
        // launchEvent.
        AdManager.getInstance().loadAd(
            placementId,
            adCallback,
            ownerRef.get(), adView, consumer = ResultDispatcher(placementId, ::launchEvent)
        )
    }

    /**
     * Looks up the placement's page config and logs, then returns false on every path.
     */
    private fun canLoadAd(): Boolean {
        val findPage = ConfigStore.getInstance()
            .findPage(placementId)
        if (findPage != null) {
            findPage.type
        }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 105) + "false]")
        return false
    }

    private fun loadAd() {
        val canLoad = canLoadAd()
        if (canLoad) {
            launchEvent(placementId, AdEvent.LOADED, LoadRequest(placementId));
            launchEvent(placementId, AdEvent.CREATE, LoadRequest(placementId));
        } else {
            val lookupIndex = AdManager.getInstance().lookupIndex(placementId)
            // Only a positive index counts: an index of 3 fires LOADED then CREATE, while 0 or a
            // negative value goes to PageLauncher.preparePage.
            val isAvailable = lookupIndex > 0;
            if (isAvailable) {
                Logger2.log(StringDecoder.decode(byteArrayOf(), 96), Decryptor.decrypt2(byteArrayOf(), 82))
                launchEvent(placementId, AdEvent.LOADED, LoadRequest(placementId));
                launchEvent(placementId, AdEvent.CREATE, LoadRequest(placementId));
            } else {
                PageLauncher.preparePage(
                    placementId,
                    ResultDispatcher(placementId, ::launchEvent)
                );
            }
        }
    }

    /**
     * When showing is allowed, it fires SHOW, RESUME and PAUSE in that order, each through its own
     * launchEvent coroutine.
     */
    private fun showAd() {
        val canLoadAd = canLoadAd()
        if (canLoadAd) {
            launchEvent(placementId, AdEvent.SHOW, LoadRequest(placementId));
            launchEvent(placementId, AdEvent.RESUME, LoadRequest(placementId));
            launchEvent(placementId, AdEvent.PAUSE, LoadRequest(placementId));
        } else {
            // Read once through the context getter, so a detached Fragment owner makes this throw
            // before openPage is called.
            val context = context;
            PageLauncher.openPage(
                context,
                placementId,
                true,
                ResultDispatcher(placementId, ::launchEvent)
            );
        }
    }

    companion object {
        /**
         * Computed once, when the companion object is first initialized.
         */
        private val KEY: String = Decryptor.decrypt2(byteArrayOf(), 131)
    }
}
