package app.common.keys

/** Keys of the ad counters that the cache store keeps. */
object CacheKeys {
    @JvmStatic
    fun getTotalCountKey(): String = "total_count"

    @JvmStatic
    fun getFirstCountKey(): String = "first_count"

    @JvmStatic
    fun getSecondCountKey(): String = "second_count"
}
