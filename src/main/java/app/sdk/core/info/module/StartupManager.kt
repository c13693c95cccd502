package app.sdk.core.info.module

import android.app.Application
import android.content.Context
import app.file.ProcessNames

/**
 * Runs the application's start-up modules, highest priority first, at each step of the application's life.
 */
class StartupManager private constructor() {

    private val modules: List<AppModule> = listOf<AppModule>(
        app.lifecycle.tracker.StartupInitializer(),
        app.logging.AppInitializer(),
        app.storage.kv.AppInitializer(),
        com.app.init2.AppInitializer(),
        com.app.startup2.AppStartupInitializer(),
        com.wellevio.SdkInitializer(),
        com.app.startup.StartupTask(),
        com.app.modules.ModuleRegistrar(),
        com.sylefen.AdSwitchModule(),
        com.baidu.adapter.AppLifecycleModule(),
    ).sortedByDescending { it.priority }

    private var mainProcess = false

    /** Attaches the modules; [processName] tells whether this is the application's own process. */
    fun dispatchInit(app: Application, base: Context, processName: String) {
        mainProcess = !ProcessNames.isOtherProcess(app, processName)
        modules.forEach { it.attachBaseContext(app, base, mainProcess) }
    }

    fun dispatchCreate(app: Application) = modules.forEach { it.init(app, mainProcess) }

    fun dispatchTrimMemory(app: Application, level: Int) = modules.forEach { it.onTrimMemory(app, level) }

    fun dispatchLowMemory(app: Application) = modules.forEach { it.onLowMemory(app) }

    fun dispatchTerminate(app: Application) = modules.forEach { it.onTerminate(app) }

    /** The modules keep no configuration: nothing to hand on. */
    fun dispatchConfigChanged(app: Application) {
    }

    companion object {
        private val results = StartupManager()

        @JvmStatic
        fun getResults() = results
    }
}
