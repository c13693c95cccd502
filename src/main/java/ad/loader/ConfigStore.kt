package ad.loader

import androidx.lifecycle.MutableLiveData
import app.events.Callback2
import app.events.Predicate
import app.events.UiState
import app.feed.cards.OverlayText
import app.feed.cards.TaggedValue
import app.request.state.AdData
import app.request.state.CacheStore
import app.request.state.LoadRequest
import com.s.j.StringDecoder

/**
 * Singleton store for tags, queries, hosts, load listeners, ad filters and per-host timeouts.
 *
 * The current cache store and page state are exposed as LiveData so observers are notified
 * when they change.
 */
class ConfigStore private constructor() {
    private var verbose: Boolean = false
    private var enabled: Boolean = false
    private var debug: Boolean = false
    val tags: MutableList<String> = mutableListOf()
    val queries: MutableList<String> = mutableListOf()
    val hosts: MutableList<String> = mutableListOf()
    val listeners: MutableList<Callback2<TaggedValue<LoadRequest>>> = mutableListOf()
    private val timeouts: MutableMap<String, Long> = mutableMapOf()
    val filters: MutableList<Predicate<AdData, Boolean>> = mutableListOf()
    val entryLiveData: MutableLiveData<UiState<CacheStore>> = MutableLiveData()
    val pageLiveData: MutableLiveData<UiState<OverlayText>> = MutableLiveData()

    val queriesSnapshot: List<String>
        get() = queries
    val pageSnapshot: OverlayText?
        get() {
            val state = pageLiveData.value ?: return null
            return state.payload
        }

    /**
     * Append a query string to the query list.
     */
    fun addQuery(
        query: String,
    ): ConfigStore {
        queries.add(query)
        return this
    }
    /**
     * Append a host to the hosts list.
     */
    fun addHost(
        host: String,
    ): ConfigStore {
        hosts.add(host)
        return this
    }

    /**
     * Register a callback to listen for load requests.
     */
    fun addListener(
        callback: Callback2<TaggedValue<LoadRequest>>,
    ): ConfigStore {
        listeners.add(callback)
        return this
    }
    /**
     * Remove a previously registered callback.
     */
    fun removeListener(
        callback: Callback2<TaggedValue<LoadRequest>>,
    ) {
        listeners.remove(callback)
    }

    /**
     * Add a predicate filter used when matching advertisement data.
     */
    fun addFilter(
        filter: Predicate<AdData, Boolean>,
    ): ConfigStore {
        filters.add(filter)
        return this
    }

    /**
     * Remove a previously added filter.
     */
    fun removeFilter(
        filter: Predicate<AdData, Boolean>,
    ) {
        filters.remove(filter)
    }

    /**
     * Append a tag to the tags list.
     */
    fun addTag(
        tag: String,
    ): ConfigStore {
        tags.add(tag)
        return this
    }

    /**
     * Enable or disable verbose diagnostics.
     */
    fun setVerbose(
        enabled: Boolean,
    ): ConfigStore {
        verbose = enabled
        return this
    }
    /**
     * Whether verbose diagnostics are enabled.
     */
    val isVerboseOn: Boolean
        get() = verbose

    /**
     * Enable or disable debug logging (deprecated).
     */
    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun setDebug(
        enabled: Boolean,
    ): ConfigStore {
        debug = enabled
        return this
    }
    /**
     * Whether this store is flagged as debug (deprecated API).
     */
    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    val isDebugOn: Boolean
        get() = debug

    /**
     * Default timeout (in ms) for the given advertisement.
     */
    fun getDefaultTimeout(
        data: AdData,
    ): Long {
        return DEFAULT_TIMEOUT_MS
    }

    /**
     * Return the cache store for the current entry live data, or null.
     */
    val entry: CacheStore?
        get() {
            val state = entryLiveData.value ?: return null
            return state.payload
        }

    /**
     * Find an advertisement by query identifier.
     */
    fun findPage(
        query: String,
    ): AdData? {
        val store = entry ?: return null
        return store.getAd(query, 0)
    }

    /**
     * Check whether an advertisement exists for the given query.
     */
    fun hasPage(
        query: String,
    ): Boolean {
        val store = entry ?: return false
        return store.containsAd(query, 0)
    }

    /**
     * Set or replace a timeout for a host.
     */
    fun putTimeout(
        host: String,
        timeout: Long,
    ): ConfigStore {
        timeouts[host] = timeout
        return this
    }

    /**
     * Retrieve timeout for a host or the default fallback if missing.
     */
    fun getTimeout(
        host: String,
    ): Long {
        return timeouts[host] ?: FALLBACK_DELAY_MS
    }

    /**
     * Whether this ConfigStore instance is enabled.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Toggle the enabled flag for this store.
     */
    fun setEnabled(
        enabled: Boolean,
    ): ConfigStore {
        this.enabled = enabled
        return this
    }

    companion object {
        const val FALLBACK_DELAY_MS: Long = 5000L
        const val DEFAULT_TIMEOUT_MS: Long = 60000L
        private val lazyInstance: Lazy<ConfigStore> = lazy { ConfigStore() }
        @JvmField
        val LOOKUP_KEY = StringDecoder.decode(byteArrayOf(), 11)
        @JvmStatic
        fun getInstance(): ConfigStore {
            return resolveInstance()
        }

        private fun resolveInstance(): ConfigStore {
            return lazyInstance.value
        }
    }
}
