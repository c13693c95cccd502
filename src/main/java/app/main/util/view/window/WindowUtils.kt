package app.main.util.view.window

import android.app.Activity
import app.crash.WindowStyler

/**
 * Window set-up of the main screen.
 */
object WindowUtils {

    /** The main screen draws under a transparent status bar, like the splash before it. */
    fun setup(activity: Activity) {
        WindowStyler.makeStatusBarTransparent(activity.window)
    }
}
