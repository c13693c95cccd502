/*
 * A builder that stores one option and applies it to the activity's window in applyStyle. When
 * immersive is off, applyStyle leaves the window unchanged rather than resetting it.
 */
package app.ui.callback

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Styles an activity's window: immersive, its content draws under a transparent status bar. */
class DialogBuilder private constructor(private val activity: Activity) {

    private var immersive = false

    fun setImmersive(immersive: Boolean): DialogBuilder = apply { this.immersive = immersive }

    fun applyStyle() {
        if (immersive) {
            // Content is then laid out under the system bars, so the page must pad itself for
            // them.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }

    companion object {
        @JvmStatic
        fun attach(activity: Activity): DialogBuilder = DialogBuilder(activity)
    }
}
