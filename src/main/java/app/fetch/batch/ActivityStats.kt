package app.fetch.batch

import java.util.concurrent.atomic.AtomicInteger

/** Counts of the session: activities recorded by the tracker and ad activities opened. */
object ActivityStats {

    private val recorded = AtomicInteger()
    private val adCount = AtomicInteger()

    @JvmStatic
    fun record(): Int = recorded.incrementAndGet()

    @JvmStatic
    fun getAdCount(): Int = adCount.get()

    @JvmStatic
    fun setAdCount(count: Int) {
        adCount.set(count)
    }
}
