/*
 * Activity base that adds the lazily built LifecycleDisposable state holder, swaps in its own view
 * cache and post-processes the saved-state bundle.
 */
package app.base.support

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.base.binding.core.LifecycleBinder
import app.lifecycle.rx.bindings.LifecycleDisposable

abstract class ViewCacheActivity : BaseAppActivity(), LifecycleBinder {

    private val viewCache2 = mutableMapOf<Int, View>()
    private val helperLazy = lazy { LifecycleDisposable(this) }
    private val helper by helperLazy

    override fun <T : Any> getStateHolder(): LifecycleDisposable.UntilTransformer<T> {
        return helper.asTransformer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super fills outState first, so ExposeXApp.removeSaveInstance acts on the finished
        // bundle.
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }

    override fun findCachedView(id: Int): View? {
        // Nothing here clears this map automatically, so entries stay until clearViewCache is
        // called.
        return viewCache2.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }
}
