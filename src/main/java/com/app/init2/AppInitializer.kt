/*
 * Runs main-process startup: it preloads dialog modules, starts Bootstrap, then turns on
 * AppState.debuggable and initializes AppState, in that order.
 */
package com.app.init2

import android.app.Application
import android.content.Context
import app.core.AppState
import app.dialog.DialogLauncher
import app.init.bootstrap.Bootstrap
import app.sdk.core.info.module.AppModule

class AppInitializer : AppModule {

    override fun init(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        DialogLauncher.preloadModules(application)
        Bootstrap.start(application)
        // The flag is set before AppState.initialize runs, so it is already true during
        // initialization.
        AppState.debuggable = true
        AppState.initialize(application);
    }

    override fun getPriority(): Int = 1

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }

}
