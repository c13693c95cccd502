/*
 * Keeps one shared dispatcher that queues ad loaders, screens each one against the configured
 * filters and passes it to a controller kept for its ad key. Loaders come in through enqueue or
 * remove. Both report PENDING, add the loader to the queue and then drain it at once. The drain
 * polls until the queue is empty. Rejected loaders are reported as REJECTED, and the others are
 * pushed to their key's controller. register takes a loader back out of both the queue and its
 * controller.
 */
package app.ads.cache

import ad.loader.ConfigStore
import ad.logging.Loggers
import ads.session.AdLoader
import app.ads.nativead.view.CacheWorker
import app.crypto2.Decryptor
import app.request.ObjectQueue
import com.strings.codec.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdDispatcher private constructor() {
    private var draining = AtomicBoolean(false)
    private val adHolders = ConcurrentHashMap<String, AdRequestController>()
    private val queue = ObjectQueue<AdLoader>()

    companion object {
        private val instanceLazy = lazy(::AdDispatcher)
        val instance: AdDispatcher get() = resolveInstance()

        @JvmField
        val encodedTag = Decryptor.decrypt2(byteArrayOf(),116)


        private fun resolveInstance(): AdDispatcher =  instanceLazy.value
    }

    private fun getOrCreateHolder(loader: AdLoader): AdRequestController? {
        // An empty key gives null, so that loader is never dispatched, removed from or looked up
        // in any controller.
        val key = loader.adData.key.takeIf(String::isNotEmpty) ?: return null
        return synchronized(this) {
            // The lock keeps two threads with the same key from each creating a controller and
            // losing one of them.
            adHolders[key] ?: AdRequestController(key).also { adHolders[key] = it }
        }
    }

    private fun passesFilters(loader: AdLoader): Boolean {
        // The first matching filter rejects the loader; with no filters configured every loader
        // passes.
        for (filter in ConfigStore.getInstance().filters) {
            if (filter.test(loader.adData)) {
                Loggers.printer.info(Decryptor.decrypt2(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(),244) + loader.adData + "]")
                return false
            }
        }
        return true
    }

    // Re-entrant calls return at once while the queue is already being drained.
    @Synchronized
    private fun drainQueue() {
        if (draining.get()) return
        draining.set(true)
        while (true) {
            // A loader that is queued while this loop runs, for example from a reportFailure
            // callback, is still polled here before the flag is cleared.
            val loader = queue.poll() ?: break
            if (passesFilters(loader)) dispatchToHolder(loader)
            else loader.reportFailure(CacheWorker.REJECTED, "")
        }
        draining.set(false)
    }
    private fun dispatchToHolder(loader: AdLoader) {
        getOrCreateHolder(loader)?.push(loader)
    }
    fun register(loader: AdLoader) {
        queue.remove(loader)
        getOrCreateHolder(loader)?.remove(loader)
    }
    /**
     * Calling this with a new non-empty key creates and stores an empty controller for that key.
     */
    fun isPending(loader: AdLoader) = queue.contains(loader) || getOrCreateHolder(loader)?.contains(loader) == true
    fun enqueue(loader: AdLoader) {
        loader.reportFailure(CacheWorker.PENDING, "")
        queue.offer(loader)
        drainQueue()
    }
    fun remove(loader: AdLoader) {
        loader.reportFailure(CacheWorker.PENDING, "")
        queue.push(loader)
        drainQueue()
    }
}
