package app.base.binding.core

import android.view.View
import app.lifecycle.rx.bindings.LifecycleDisposable

/**
 * A screen that ends its Rx streams with its lifecycle and caches the views it looks up.
 */
interface LifecycleBinder {

    /** Ends a stream when the screen is destroyed. */
    fun <T : Any> getStateHolder(): LifecycleDisposable.UntilTransformer<T>

    fun findCachedView(id: Int): View?

    fun clearViewCache()
}
