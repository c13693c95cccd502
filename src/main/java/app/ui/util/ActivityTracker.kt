package app.ui.util

import android.app.Application
import app.lifecycle.tracker.ActivityTracker as AppActivityTracker

/** Entry to the app's activity tracker: registers it with the application and makes sure it exists. */
object ActivityTracker {

    @JvmStatic
    fun register(application: Application) {
        AppActivityTracker.getInstance().register(application)
    }

    @JvmStatic
    fun create(): AppActivityTracker = AppActivityTracker.getInstance()
}
