package app.stats.counter.keys.defs.common

/** Keys of the ad-frequency counters kept in the cache store. */
object CounterKeys {
    const val typeCount = "counter_type"
    const val sourceCount = "counter_source"
    const val timeCount = "counter_time"
    const val groupCount = "counter_group"
    const val groupTotal = "counter_group_total"
    const val codeCount = "counter_code"
}
