package app.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Told of each change of a lifecycle's state.
 */
interface StateChangeListener : LifecycleEventObserver

/** Tells [listener] of this lifecycle's changes. */
fun Lifecycle.observeLifecycle(listener: StateChangeListener) = addObserver(listener)
