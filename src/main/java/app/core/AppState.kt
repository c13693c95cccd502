/*
 * Holds the Application and debug flag, and runs startup: each AppInitializer registered with
 * ServiceLocator, then the key-value store, then activity tracking.
 */
package app.core

import android.app.Application
import app.init.AppInitializer
import app.locator.ServiceLocator
import app.prefs.DelegatingKeyValueStore
import app.ui.util.ActivityTracker

object AppState {

    lateinit var application: Application

    var debuggable = false

    fun initialize(application: Application) {
        // Assigned first because reading this lateinit field before initialize throws.
        AppState.application = application

        initModules(application)

        DelegatingKeyValueStore.initialize(application)
        ActivityTracker.register(application)
    }

    fun initModules(application: Application) {
        ServiceLocator.getAll(AppInitializer::class.java).forEach {
            it.initialize(application)
        }
    }
}
