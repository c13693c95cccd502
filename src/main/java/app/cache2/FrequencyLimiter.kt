package app.cache2

import app.cache.store2.KvStore

/**
 * Limits how often the session starts in full: a start that follows the previous one within
 * [MIN_INTERVAL_MS] is forced to wait (the session starts deferred).
 */
object FrequencyLimiter {

    const val MIN_INTERVAL_MS = 10_000L

    private const val KEY_LAST_START = "frequency_last_start"

    class State(val lastStart: Long, val now: Long) {
        val isForced: Boolean
            get() = lastStart > 0 && now - lastStart in 0 until MIN_INTERVAL_MS
    }

    /** Reads the state of this start and records it as the last one. */
    @JvmStatic
    fun readState(): State {
        val now = System.currentTimeMillis()
        val state = State(KvStore.getLong3(KEY_LAST_START, 0L), now)
        KvStore.putLong(KEY_LAST_START, now)
        return state
    }
}
