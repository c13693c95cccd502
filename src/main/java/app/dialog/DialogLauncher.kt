package app.dialog

import android.app.Application
import app.plugin.component.api.ComponentRegistry

/** Loads the app's modules ahead: their pages, dialogs and services go into the router before the first request. */
object DialogLauncher {

    @JvmStatic
    fun preloadModules(application: Application) {
        ComponentRegistry.registerAll(application)
    }
}
