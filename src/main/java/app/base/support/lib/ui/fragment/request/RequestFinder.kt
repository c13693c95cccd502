package app.base.support.lib.ui.fragment.request

import app.tasks.queue.FragmentCache

/**
 * Finds the request a screen left for the page it opened.
 */
object RequestFinder {

    /** Takes the request under [key] out of [cache]; null when none is there. */
    fun findRequest(cache: FragmentCache, key: Any): Any? = cache.take(key)
}
