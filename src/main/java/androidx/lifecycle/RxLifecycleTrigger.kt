@file:JvmName("RxLifecycleTrigger")

package androidx.lifecycle

import java.io.Closeable

/**
 * The app's helper beside the lifecycle library: [closeable] closes when [viewModel] is cleared.
 */
fun bindRxLifecycleTrigger(viewModel: ViewModel, closeable: Closeable) {
    viewModel.addCloseable(closeable)
}
