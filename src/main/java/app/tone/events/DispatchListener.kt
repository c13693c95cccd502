package app.tone.events

/** Told by [BroadcastDispatcher] that the broadcast it listens to came. */
fun interface DispatchListener {
    fun onDispatch()
}
