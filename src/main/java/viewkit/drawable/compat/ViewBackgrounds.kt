/*
 * Sets a view's background, where null clears it; @JvmStatic makes it a static call from Java.
 */
package viewkit.drawable.compat

import android.graphics.drawable.Drawable
import android.view.View

object ViewBackgrounds {
    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
