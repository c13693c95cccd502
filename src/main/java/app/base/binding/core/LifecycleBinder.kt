package app.base.binding.core

import app.lifecycle.rx.bindings.LifecycleDisposable

/**
 * A screen that ends its Rx streams with its lifecycle.
 */
interface LifecycleBinder {

    /** Ends a stream when the screen is destroyed. */
    fun <T : Any> getStateHolder(): LifecycleDisposable.UntilTransformer<T>
}
