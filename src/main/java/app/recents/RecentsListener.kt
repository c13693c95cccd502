package app.recents

/** Told when the app's task is taken out of, or put back into, the recents screen. */
fun interface RecentsListener {

    fun onRecentsExclusionChanged(excluded: Boolean)
}
