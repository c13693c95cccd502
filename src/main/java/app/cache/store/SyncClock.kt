package app.cache.store

import android.os.SystemClock

/**
 * A clock that setting the device's time does not fool: it keeps records (server time, wall clock and time since
 * boot) of the app's first start and of the last server time, and tells how old they are.
 */
class SyncClock private constructor() {

    private var cached: CacheEntry? = CacheCodec.parse(CACHED_KEY)
    private var fallback: CacheEntry? = CacheCodec.parse(FALLBACK_KEY)

    /** The server's time now in ms: the last server time advanced by the time since boot; 0 when none is known. */
    fun getServerTime(): Long {
        val entry = cached
        return if (entry != null && entry.serverTime > 0) {
            entry.serverTime + SystemClock.elapsedRealtime() - entry.elapsedAtSave
        } else {
            0
        }
    }

    /** Now in ms: the server's time when known, else the wall clock. */
    fun getCurrentTime(): Long = getServerTime().takeIf { it > 0 } ?: System.currentTimeMillis()

    /** Records the app's first start, once. */
    fun onEntryStart() {
        if (fallback == null) fallback = save(FALLBACK_KEY)
    }

    fun ensureCachedRecord() {
        if (cached == null) cached = save(CACHED_KEY)
    }

    fun getFallbackRecord(): CacheEntry? = fallback

    /** Age of the last server-time record in ms; none counts as too old. */
    fun getCachedOffset(): Long = cached?.ageMs ?: Long.MAX_VALUE

    fun getFallbackOffset(): Long = fallback?.ageMs ?: Long.MAX_VALUE

    private fun save(key: String): CacheEntry = CacheEntry().apply {
        wallClockAtSave = System.currentTimeMillis()
        elapsedAtSave = SystemClock.elapsedRealtime()
        CacheCodec.store(key, this)
    }

    companion object {
        private const val CACHED_KEY = "sync_clock_cached"
        private const val FALLBACK_KEY = "sync_clock_fallback"
        private val shared by lazy { SyncClock() }

        @JvmStatic
        fun initialize() = shared

        @JvmStatic
        fun getInstance() = shared

        @JvmStatic
        fun getResults() = shared
    }
}
