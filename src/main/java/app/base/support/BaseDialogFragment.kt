/*
 * Base dialog fragment that keeps its root view across view recreations and reuses it instead of
 * building a new one. onCreateView returns the stored rootView after detaching it from any old
 * parent, and calls the subclass createView only while no root is stored. The show overrides turn
 * repeated show calls into no-ops while the fragment is added, and the id-based view cache is
 * emptied in onDestroyView.
 */
package app.base.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.base.binding.core.LifecycleBinder
import app.lifecycle.rx.bindings.LifecycleDisposable
import app.ui.util3.ViewUtils
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(), LifecycleBinder, PageHost {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    var rootView: View? = null
    /**
     * Built on the first getStateHolder call, not when the fragment is constructed.
     */
    private val helperLazy = lazy { LifecycleDisposable(this) }
    private val helper by helperLazy

    override fun <T : Any> getStateHolder(): LifecycleDisposable.UntilTransformer<T> {
        return helper.asTransformer()
    }

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    inline fun <reified A> withActivity(func: A.() -> Unit) {
        (activity as? A)?.apply(func)
    }

    val scope: CoroutineScope
        get() = lifecycleScope

    /**
     * Null when the host activity is not a ViewCacheActivity.
     */
    val activityScope: CoroutineScope?
        get() = (activity as? ViewCacheActivity)?.scope

    override fun getPageName() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = rootView
        if (root != null) {
            // A view can have only one parent, so the kept root is detached first; handing it back
            // still attached to the old container would fail when it is added again.
            ViewUtils.removeFromParent(root)
            return root
        }
        rootView = createView(inflater, container, savedInstanceState)
        return rootView
    }

    var showing = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    /**
     * Returns 0 instead of a back stack id when already added, since no transaction is committed
     * in that case.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (!isAdded) {
            return super.show(transaction, tag)
        }
        return 0
    }

    /**
     * Searches the fragment's current view; before onCreateView or after the view is destroyed
     * this yields null and caches nothing.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
