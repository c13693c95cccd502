package app.navigation.ext

import app.tasks.queue.FragmentCache

/** Takes the request a screen left for the next one under [key]; null when none is there. */
fun FragmentCache.getRequest(key: Any): Any? = take(key)
