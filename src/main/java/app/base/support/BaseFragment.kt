/*
 * Base fragment that inflates its layout once, keeps the root view and hands it back on later
 * onCreateView calls. freshView records whether the current view was newly built; it decides
 * whether onViewCreatedInit and onRestoreInstance run, while onViewReady receives it every time.
 * On pause and resume the object in callbackRef is told when it is an AdReporter, and each resume
 * also triggers the deferred callback.
 */
package app.base.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.tasks.queue.ActionCallback
import app.crypto2.Decryptor
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment : Fragment(), PageHost {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    var rootView: View? = null
    var freshView = false
    var callbackRef: AtomicReference<Any> = AtomicReference()

    val deferred = DeferredCallback()
    val scope: CoroutineScope
        get() = lifecycleScope

    /**
     * Prefers the view lifecycle's scope so work stops with the view, falling back to the fragment
     * scope when no view exists.
     */
    val viewScope: CoroutineScope
        get() = if (view != null) {
            viewLifecycleOwner.lifecycleScope
        } else {
            scope
        }

    override fun getPageName() = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onFragmentActivityCreated(savedInstanceState)

        // Only a newly built view gets onRestoreInstance; a reused root still holds the views it
        // already had.
        if (freshView) {
            onRestoreInstance(savedInstanceState)
        }
    }

    open fun onRestoreInstance(savedInstanceState: Bundle?) {
    }

    open fun onFragmentActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Drops one entry from the saved bundle before super.onCreate, so the base Fragment
            // restore never reads it.
            savedInstanceState.remove(Decryptor.decrypt(byteArrayOf(), 25))
        }
        super.onCreate(savedInstanceState)
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = rootView
        if (root != null) {
            // Marks the view as reused, which makes onViewCreated skip onViewCreatedInit and
            // onActivityCreated skip onRestoreInstance.
            freshView = false
            (root.parent as? ViewGroup)?.removeView(root)
            return root
        }

        val id = getLayoutId()
        // A positive layout id wins; zero or a negative id falls back to createView, which returns
        // null unless a subclass overrides it.
        if (id > 0) {
            rootView = inflater.inflate(id, container, false)
        } else {
            rootView = createView(inflater, container)
        }
        freshView = true
        return rootView
    }

    override fun onPause() {
        super.onPause()

        val parent = callbackRef.get()
        if (parent != null && parent is AdReporter) {
            parent.onPaused(this)
        }
    }

    override fun onResume() {
        super.onResume()

        val parent = callbackRef.get()
        if (parent != null && parent is AdReporter) {
            parent.onResumed(this)
        }

        // Runs after the AdReporter notice; the ActionCallback's runDeferred hook is overridden
        // below to call onDeferredRun.
        deferred.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady(freshView)

        if (freshView) {
            onViewCreatedInit()
        }
    }

    open fun onViewReady(fresh: Boolean) {
        // do nothing by default
    }

    open fun onDeferredRun() {
    }

    abstract fun onViewCreatedInit()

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

    inner class DeferredCallback : ActionCallback() {

        override fun runDeferred() {
            onDeferredRun()
        }
    }
}
