/*
 * Fragment base that adds the lazily built LifecycleDisposable state holder and moves the
 * id-to-view cache into its own map, whose lookup stores nothing for ids that are not found.
 */
package app.base.support

import android.view.View
import app.base.binding.core.LifecycleBinder
import app.lifecycle.rx.bindings.LifecycleDisposable

abstract class CachedViewFragment : BaseFragment(), LifecycleBinder {
    private val viewCache26 = mutableMapOf<Int, View>()
    private val helperLazy = lazy { LifecycleDisposable(this) }
    private val helper by helperLazy

    inline fun <reified T> withActivity(func: T.() -> Unit): T? {
        return (activity as? T)?.apply(func)
    }

    override fun <T : Any> getStateHolder(): LifecycleDisposable.UntilTransformer<T> {
        return helper.asTransformer()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache26.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache26.clear()
    }

    override fun onDestroyView() {
        // super.onDestroyView already reaches the overridden clearViewCache, so viewCache26 ends
        // up cleared either way.
        super.onDestroyView()
        clearViewCache()
    }
}
