/*
 * Application module hook that sets up file logging at attach time in the main process and closes
 * the log appender on termination. The other lifecycle callbacks do nothing.
 */
package app.logging

import android.app.Application
import android.content.Context
import app.cache.files.SettingStore
import app.logging.core.TaggedLogger
import app.logging.core.queryTargets
import app.sdk.core.info.module.AppModule
import app.sdk.core.info.module.ModulePriority
import com.s.j.StringDecoder
import com.tencent.mars.xlog.Log

class AppInitializer : AppModule {
    override fun getPriority(): Int = ModulePriority.PriorityConfig.level()

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context, main: Boolean) {
        // Secondary processes start no XlogPrinter and register none.
        if (!main) return
        // start opens the appender before the printer is added to TaggedLogger, so messages reach
        // xlog only after the appender is open.
        XlogPrinter().apply {
            start()
            TaggedLogger.getInstance().addPrinter(this)
        }
    }

    override fun init(application: Application, isMainProcess: Boolean) {
    }

    override fun onTerminate(application: Application) {
        SettingStore.queryTargets(StringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 149))
        Log.appenderClose()
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 99)
    }
}
