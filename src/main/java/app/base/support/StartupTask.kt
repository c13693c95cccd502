package app.base.support

import android.app.Application
import android.os.Build
import app.file.ProcessNames
import app.sdk.core.info.module.StartupManager

/**
 * The start-up component that [BaseApplication] drives: [ResourceIds] times each step of the application's life
 * and hands it to the modules of [StartupManager]; this gives those steps the names the application calls.
 */
open class StartupTask(application: Application) : ResourceIds(application) {

    fun getApplication(): Application = create()

    fun start() = onCreate()

    fun terminate() = onTerminate()

    fun trimMemory(level: Int) = onTrimMemory(level)

    fun lowMemory() = StartupManager.getResults().dispatchLowMemory(create())

    override fun initialize() {
    }

    /** The name of this process: the modules run their main-process work only in the application's own process. */
    override fun getInitParam(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else ProcessNames.getCurrentProcessName()
}
