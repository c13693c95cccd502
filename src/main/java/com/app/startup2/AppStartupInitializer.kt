/*
 * Startup module reporting priority 1; in the main process its init logs one entry and registers
 * ActivityTracker with the application, while the memory, attach and terminate hooks do nothing.
 */
package com.app.startup2

import android.app.Application
import android.content.Context
import app.crypto2.Decryptor
import app.log.Logger2
import app.sdk.core.info.module.AppModule
import app.ui.util.ActivityTracker
import com.s.j.StringDecoder

class AppStartupInitializer : AppModule {
    override fun getPriority(): Int = 1

    override fun onLowMemory(application: Application) {

    }

    override fun init(application: Application, isMainProcess: Boolean) {
        // Other processes return before logging or registering, so activity tracking is set up
        // only in the main process.
        if (!isMainProcess) return

        Logger2.log(StringDecoder.decode(byteArrayOf(), 235), Decryptor.decrypt2(byteArrayOf(), 80))
        ActivityTracker.register(application)
    }

    override fun attachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onTerminate(application: Application) {

    }
}
