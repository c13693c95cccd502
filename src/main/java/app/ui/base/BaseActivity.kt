/*
 * Base screen that ties a data-binding layout and a lazily created view model to the activity
 * lifecycle. onCreate styles the window, sets the layout from layoutId, then calls initViews,
 * onViewReady and onSetupComplete in that order. Pause and resume are passed to any
 * LifecycleAwareListener held in listenerRef, and onExit fires once when the activity finishes.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.constants.Constants
import app.constants.ModuleConfigs
import app.binding2.listener.LifecycleAwareListener
import app.viewmodel.base.BaseViewModel
import app.crash.WindowStyler
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @param:LayoutRes val layoutId: Int
) : AppCompatActivity() {
    /**
     * Can hold any object, but only a LifecycleAwareListener is notified; the safe cast skips any
     * other value.
     */
    var listenerRef: AtomicReference<Any> = AtomicReference()
    /**
     * Lets exitOnce run onExit at most once per instance.
     */
    var exited = false

    /**
     * Null leaves the status bar alone; true or false is passed to
     * WindowStyler.setLightSystemBars.
     */
    open fun getStatusBarFlag(): Boolean? = null

    abstract fun createViewModel(): VM

    val viewModel: VM by lazy { createViewModel() }

    override fun getResources(): Resources {
        return getScaledResources()
    }

    // Unless the config flag allows it, the system font scale is ignored.
    fun getScaledResources(): Resources {
        // A missing value counts as true, which keeps the system resources unchanged.
        val firstKey = (ModuleConfigs.getValue(Constants.firstKey) as Boolean?) ?: true
        val res = if (firstKey) {
            super.getResources()
        } else {
            // Every resource lookup comes through getResources, so each call builds a new
            // configuration context.
            val c = createConfigurationContext(super.getResources().configuration)
            c.resources.also {
                // With density 2.75 and a user font scale of 1.3, scaledDensity becomes 2.75
                // rather than 3.575, so sp sizes draw like dp.
                it.configuration.fontScale = 1.0f
                it.displayMetrics.scaledDensity =
                    it.displayMetrics.density * it.configuration.fontScale
            }
        }
        return res
    }

    fun applyStatusBar(ctx: Context) {
        val flag = getStatusBarFlag()
        if (flag != null && ctx is Activity) {
            WindowStyler.setLightSystemBars(ctx.window, flag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle
        // Window styling happens before super.onCreate and before the layout is set.
        WindowStyler.makeStatusBarTransparent(window)
        applyStatusBar(this)
        super.onCreate(savedInstanceState)
        val view = DataBindingUtil.setContentView<VB>(this, layoutId)
        checkBinding(view)
        initViews(savedInstanceState)
        onViewReady()
        onSetupComplete()
    }

    fun checkBinding(binding: VB) {}

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun onViewReady() {}

    open fun onSetupComplete() {}

    override fun onPause() {
        super.onPause()
        (listenerRef.get() as? LifecycleAwareListener)?.onPaused(this)
        // Only a pause caused by finishing runs the exit hook.
        if (isFinishing) exitOnce()
    }

    override fun onResume() {
        super.onResume()
        (listenerRef.get() as? LifecycleAwareListener)?.onResumed(this)
    }

    fun exitOnce() {
        if (!exited) {
            exited = true
            onExit()
        }
    }

    open fun onExit() {}
}
