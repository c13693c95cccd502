/*
 * Wraps a Context so NavigationRouter postcards can be built from a path, adjusted by a caller
 * block, then navigated from the wrapped base context.
 */
package app.navigation.ext

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.NavigationRouter

@Suppress("unused")
class NavigationContext(context: Context) : ContextWrapper(context) {
    val navigator = NavigationRouter.getInstance()

    fun navigate(path: String, block: (Postcard) -> Unit): Any? {
        val postcard = navigator.build(path)
        block(postcard)
        return postcard.navigation(baseContext)
    }
}
