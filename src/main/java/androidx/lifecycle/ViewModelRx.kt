package androidx.lifecycle

import java.io.Closeable

/** Closes [closeable] together with [viewModel], when the view model is cleared. */
fun bindRxLifecycleTrigger(viewModel: ViewModel, closeable: Closeable) {
    viewModel.addCloseable(closeable)
}
