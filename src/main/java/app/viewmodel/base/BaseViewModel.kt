/*
 * Base ViewModel that lazily creates a LifecycleDisposable bus, closed through DisposeOnClose, and
 * offers Application getters.
 */
package app.viewmodel.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.base.support.AppContextHolder
import app.lifecycle.rx.bindings.LifecycleDisposable

abstract class BaseViewModel : ViewModel() {

    /**
     * The bus is created and bound on first access to bus, so a ViewModel that never uses it binds
     * nothing.
     */
    private val busLazy = lazy {
        LifecycleDisposable().also { bus ->
            // 传递 rx 生命周期感知
            bindRxLifecycleTrigger(this, DisposeOnClose(bus))
        }
    }

    // Context 类工具 getter
    val application: Application get() = AppContextHolder.getApplication()

    val bus get() = busLazy.value

    /**
     * Because T is reified, a wrong T throws ClassCastException here.
     */
    inline fun <reified T> getTypedApplication(): T {
        return application as T
    }
}
