/*
 * Base fragment that inflates a data-binding layout, creates its view model lazily and calls
 * subclass hooks in a fixed order. onViewCreated calls initViews, then onPostViewCreated, then
 * setupListeners. onResume runs onFirstResume once per fragment instance and notifies any
 * LifecycleAwareListener held in pendingCallback, which onPause also notifies. When the activity
 * is finishing, onPause runs onCleanup at most once. Views found by id are cached until
 * onDestroyView.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding2.listener.LifecycleAwareListener
import app.viewmodel.base.BaseViewModel
import app.core.DebugLog
import app.crash.WindowStyler
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    lateinit var binding: VB

    /**
     * Lazy, so createViewModel runs on first access and not during construction.
     */
    val viewModel: VM by lazy { createViewModel() }

    private val viewCache = mutableMapOf<Int, View>()

    // Told about this fragment's resume and pause when it holds a LifecycleAwareListener
    var pendingCallback: AtomicReference<Any?> = AtomicReference()

    /**
     * Keeps onCleanup from running twice if the fragment pauses more than once while the activity
     * finishes.
     */
    private var cleanupDone = false

    open fun onCleanup() {}

    // null leaves the host window's system bars as they are
    open val statusBarEnabled: Boolean?
        get() = null

    open fun onFirstResume() {}

    private fun applyStatusBarStyle(context: Context?) {
        // A null value returns here and leaves the window untouched.
        val light = statusBarEnabled ?: return
        // The style is applied only when the attaching context is an Activity, since the call
        // needs its window.
        if (context is Activity) {
            WindowStyler.setLightSystemBars(context.window, light)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBarStyle(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Binding expressions then observe LiveData through this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onPostViewCreated()
        setupListeners()
    }

    abstract fun initViews()

    open fun onPostViewCreated() {}

    open fun setupListeners() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned once a new view
        // is created.
        clearViewCache()
    }

    /**
     * This flag is not reset in onDestroyView, so onFirstResume does not run again when the view
     * is recreated.
     */
    private var firstResumeDone = false

    override fun onResume() {
        super.onResume()
        if (!firstResumeDone) {
            onFirstResume()
            firstResumeDone = true
        }
        (pendingCallback.get() as? LifecycleAwareListener)?.onFragmentResumed(this)
    }

    override fun onPause() {
        super.onPause()
        (pendingCallback.get() as? LifecycleAwareListener)?.onFragmentPaused(this)
        try {
            // requireActivity throws when the fragment is detached; that exception is caught and
            // logged below.
            if (requireActivity().isFinishing) performCleanupOnce()
        } catch (e: Exception) {
            DebugLog.logError(e.toString())
        }
    }


    private fun performCleanupOnce() {
        if (cleanupDone) return
        cleanupDone = true
        onCleanup()
    }

    abstract fun createViewModel(): VM

    open fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // A missing view, or an id that is not found, returns null without caching anything,
            // so a later call looks it up again.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    open fun clearViewCache() { viewCache.clear() }

}
