package app.tasks.queue

/** Objects handed from one screen to the next under a key; reading an entry takes it out. */
class FragmentCache private constructor() {

    private val entries = HashMap<Any, Any?>()

    @Synchronized
    fun put(key: Any, value: Any?) {
        entries[key] = value
    }

    @Synchronized
    fun get(key: Any): Any? = entries.remove(key)

    @Synchronized
    fun take(key: Any): Any? = entries.remove(key)

    object CacheManager {
        @JvmStatic
        fun getInstance(): FragmentCache = INSTANCE
    }

    companion object {
        private val INSTANCE = FragmentCache()

        @JvmStatic
        fun getInstance(): FragmentCache = INSTANCE
    }
}
