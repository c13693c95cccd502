package app.ui.util3

import android.view.View

/** The view helpers as the callers name them: `ViewUtils.removeFromParent(view)`. */
object ViewUtils {

    @JvmStatic
    fun removeFromParent(view: View): Boolean = view.removeFromParent()
}
