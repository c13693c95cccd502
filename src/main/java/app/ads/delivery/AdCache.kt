/*
 * Decides which ad slots need loading and keeps a per-key cache of native ad controllers for slots
 * that are already filled, shared through one lazily created instance. Slot data comes from
 * ConfigStore's cache store: collectAll scans the configured host, query and tag names, while
 * acquire looks up one query. Each slot is scored by its ready flag plus its count of non-video
 * cached controllers, and a loader is built only for slots scoring zero. Scoring first closes and
 * drops skippable controllers, so it changes the cache. createEntry builds a controller from ready
 * parameters or reuses the best cached one, but only addEntry stores it.
 */
package app.ads.delivery

import ad.base.AdCacheManager
import ads.session.AdLoader
import ad.loader.ConfigStore
import app.logging.core.LogPrinter
import app.ads.config2.TokenStore
import app.ads.nativead.view.NativeAdController
import app.crypto2.Decryptor
import app.logging.core.log
import app.request.state.AdData
import app.request.state.CacheStore
import app.request.state.LoadRequest
import app.sync.batch.WebViewHelper
import com.s.j.StringDecoder

class AdCache {

    /**
     * Each list may hold the same controller more than once, and a list stays in the map after it
     * is emptied.
     */
    private val entries = mutableMapOf<String, MutableList<NativeAdController>>()

    private fun collectCandidates(cacheStore: CacheStore): List<AdLoader>? {
        // The LinkedHashSet drops repeated AdData and keeps hosts first, then queries, then tags.
        val candidates = LinkedHashSet<AdData>()
        val hosts = loadNamesForType(cacheStore, 0)
        if (hosts != null) {
            candidates.addAll(hosts)
        }
        val queries = loadNamesForType(cacheStore, 1)
        if (queries != null) {
            candidates.addAll(queries)
        }
        val tags = loadNamesForType(cacheStore, 2)
        if (tags != null) {
            candidates.addAll(tags)
        }
        // Null means no slot was found; an empty list means every slot found is already usable.
        if (candidates.isEmpty()) {
            return null
        }
        val loaders = ArrayList<AdLoader>()
        for (data in candidates) {
            // Only slots with a score of 0 get a loader. Scoring also closes skippable controllers
            // for each slot.
            if (!isUsable(data)) {
                loaders.add(AdInstance(LoadRequest(data.adId), data))
            }
        }
        return loaders
    }

    /**
     * Skippable controllers are closed before counting, so the count covers only the non-video
     * controllers that remain.
     */
    private fun countOpenEntries(data: AdData): Int {
        closeExpired(data.cacheKey)
        return getValidEntries(data.cacheKey)?.size ?: 0
    }

    private fun readyFlag(data: AdData): Int {
        return if (AdCacheManager.getDefault().isADReady(data.adId)) 1 else 0
    }

    /**
     * Type 1 reads the queries, type 2 the tags, and 0 or any other value the hosts. The same
     * number is passed to lookup.
     */
    private fun loadNamesForType(cacheStore: CacheStore, type: Int): List<AdData>? {
        val names = when (type) {
            1 -> ConfigStore.getInstance().queries
            2 -> ConfigStore.getInstance().tags
            else -> ConfigStore.getInstance().hosts
        }
        var items: ArrayList<AdData>? = null
        // Returns null when no names are configured, but an empty list when names exist and none
        // of them resolve.
        if (!names.isEmpty()) {
            items = ArrayList()
            for (name in names) {
                val data = cacheStore.lookup(name, type)
                if (data != null) {
                    items.add(data)
                }
            }
        }
        return items
    }

    /**
     * Rejects when the feature is off or the slot already scores above 0. Otherwise the slot
     * passes if any one of the three lists matches.
     */
    private fun isAllowed(data: AdData): Boolean {
        return if (!ConfigStore.getInstance().isEnabled) {
            LogPrinter.log(Decryptor.decrypt(byteArrayOf(), 22), Decryptor.decrypt(byteArrayOf(), 111) + data.cacheKey)
            false
        } else if (isUsable(data)) {
            LogPrinter.log(Decryptor.decrypt(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 159) + data.cacheKey)
            false
        } else {
            // Each list is checked against a different field: adId for hosts, type for queries and
            // cacheKey for tags.
            ConfigStore.getInstance().hosts.contains(data.adId) ||
                ConfigStore.getInstance().queries.contains(data.type) ||
                ConfigStore.getInstance().tags.contains(data.cacheKey)
        }
    }

    private fun closeExpired(cacheKey: String) {
        val controllers = entries[cacheKey]
        if (controllers.isNullOrEmpty()) return
        val iterator = controllers.iterator()
        while (iterator.hasNext()) {
            val controller = iterator.next()
            if (controller.isSkippable) {
                LogPrinter.log(
                    Decryptor.decrypt(byteArrayOf(), 41),
                    StringDecoder.decode(byteArrayOf(), 226) + cacheKey + Decryptor.decrypt(byteArrayOf(), 82) + controller.adCount
                )
                controller.close()
                // Removing through the iterator lets the list be changed while it is being walked.
                iterator.remove()
            }
        }
    }

    // Valid entry with the highest adCount; the first one wins on ties.
    private fun pickBest(cacheKey: String): NativeAdController? {
        val valid = getValidEntries(cacheKey) ?: return null
        var best: NativeAdController? = null
        for (item in valid) {
            if (best != null && best.adCount >= item.adCount) continue
            best = item
        }
        return best
    }

    /**
     * A slot is usable if it is ready or has at least one cached non-video controller. Calling
     * this closes skippable controllers.
     */
    fun isUsable(data: AdData): Boolean {
        return score(data) > 0
    }

    /**
     * Removes only the first equal occurrence and does nothing for an unknown key.
     */
    fun removeEntry(cacheKey: String, controller: NativeAdController) {
        val controllers = entries[cacheKey]
        if (!controllers.isNullOrEmpty()) {
            controllers.remove(controller)
        }
    }

    fun addEntry(cacheKey: String, controller: NativeAdController) {
        LogPrinter.log(StringDecoder.decode(byteArrayOf(), 86), Decryptor.decrypt(byteArrayOf(), 181) + cacheKey)
        // getOrPut creates the list on first use, and no duplicate check is made.
        entries.getOrPut(cacheKey) { mutableListOf() }.add(controller)
    }

    /**
     * Returns null for an unknown key. It returns a new filtered list, which is empty when every
     * controller is a video ad.
     */
    fun getValidEntries(cacheKey: String): List<NativeAdController>? {
        return entries[cacheKey]
            ?.filter { controller -> !controller.isVideoAd }
    }

    fun acquire(queryType: String): AdLoader? {
        val query = ConfigStore.getInstance().entry
        if (query == null) {
            LogPrinter.log(StringDecoder.decode(byteArrayOf(), 164), Decryptor.decrypt(byteArrayOf(), 13))
            return null
        }
        // Uses lookup type 2, the same type used for tag names in loadNamesForType.
        val candidates = query.lookup(queryType, 2)
        if (candidates == null) {
            LogPrinter.log(StringDecoder.decode(byteArrayOf(), 222), Decryptor.decrypt(byteArrayOf(), 163) + queryType)
            return null
        }
        // Returns a loader only when isAllowed passes. Both checks can close skippable
        // controllers.
        return if (isAllowed(candidates)) {
            AdInstance(LoadRequest(candidates.adId), candidates)
        } else {
            LogPrinter.log(Decryptor.decrypt(byteArrayOf(), 250), StringDecoder.decode(byteArrayOf(), 189) + queryType)
            null
        }
    }

    fun collectAll(): List<AdLoader>? {
        if (!ConfigStore.getInstance().isEnabled) {
            LogPrinter.log(Decryptor.decrypt(byteArrayOf(), 249), Decryptor.decrypt(byteArrayOf(), 52))
            return null
        }
        // Reads the cache store only after the enabled check, so a disabled config returns null
        // before any lookup.
        val cacheStore = ConfigStore.getInstance().entry
        if (cacheStore == null) {
            LogPrinter.log(StringDecoder.decode(byteArrayOf(), 101), Decryptor.decrypt(byteArrayOf(), 160))
            return null
        }
        return collectCandidates(cacheStore)
    }

    // Readiness flag plus the number of valid cached entries.
    fun score(data: AdData): Int {
        val ready = readyFlag(data)
        // For example, a ready slot with two non-video controllers left after cleanup scores 1 + 2
        // = 3.
        val entriesScore = countOpenEntries(data)
        LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 80) + ready + Decryptor.decrypt(byteArrayOf(), 160) + entriesScore
        )
        return ready + entriesScore
    }

    fun createEntry(data: AdData): NativeAdController? {
        var controller: NativeAdController? = null
        // Fresh ready parameters take priority. Reuse is only a fallback.
        val adConfig = AdCacheManager.getDefault().getReadyParam(data.adId)
        LogPrinter.log(
            StringDecoder.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 24) + adConfig?.codeId + Decryptor.decrypt(byteArrayOf(), 73) + adConfig?.platform + Decryptor.decrypt(byteArrayOf(), 96) + adConfig?.adCount
        )
        if (adConfig != null) {
            controller = NativeAdController(data, adConfig)
        }
        // The fallback returns a controller that is still in entries without removing it, and it
        // can still be null.
        if (controller == null && WebViewHelper.isExcludedUrl(data.type)) {
            controller = pickBest(data.cacheKey)
        }
        LogPrinter.log(
            Decryptor.decrypt(byteArrayOf(), 67),
            Decryptor.decrypt(byteArrayOf(), 172) + controller?.getRequest()?.codeId + StringDecoder.decode(byteArrayOf(), 82) + controller?.getRequest()?.platform + StringDecoder.decode(byteArrayOf(), 101) + controller?.getRequest()?.adCount
        )
        return controller
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one AdCache is created.
         */
        private val instanceLazy = lazy { AdCache() }

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 74)

        @JvmStatic
        fun getInstance(): AdCache = instanceLazy.value
    }
}
