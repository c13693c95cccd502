/*
 * Closeable wrapper whose close disposes the LifecycleDisposable; BaseViewModel binds it for
 * ViewModel teardown.
 */
package app.viewmodel.base

import app.lifecycle.rx.bindings.LifecycleDisposable
import java.io.Closeable

/**
 * vm 默认的销毁由此执行
 */
class DisposeOnClose(
    private val bus: LifecycleDisposable
) : Closeable {
    override fun close() {
        bus.dispose()
    }
}
