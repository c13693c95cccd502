/*
 * A startup module that stores the Application while attaching the base context and, if enabled,
 * starts activity tracking during init.
 */
package app.lifecycle.tracker

import android.app.Application
import android.content.Context
import app.cache.files.ApplicationHolder

class StartupInitializer : app.sdk.core.info.module.AppModule {

    override fun getPriority(): Int {
        return app.sdk.core.info.module.ModulePriority.FIRST
    }

    override fun init(application: Application, enabled: Boolean) {
        // When disabled, this skips both tracker registration and the cache call, but
        // attachBaseContext has still stored the Application.
        if (!enabled) {
            return
        }
        // 注册应用生命周期回调
        ActivityTracker.getInstance().register(ApplicationHolder.getApplication())
        // Runs after register, so activity tracking is already active by then.
        app.cache.store.SyncClock.getResults().ensureCachedRecord()
    }

    override fun attachBaseContext(application: Application, context: Context, enabled: Boolean) {
        ApplicationHolder.init(application)
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }

}
