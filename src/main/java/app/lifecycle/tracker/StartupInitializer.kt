package app.lifecycle.tracker

import android.app.Application
import android.content.Context
import app.cache.files.ApplicationHolder

class StartupInitializer : app.sdk.core.info.module.AppModule {

    override fun getPriority(): Int {
        return app.sdk.core.info.module.WebClient.priority.getResults()
    }

    override fun create(application: Application, enabled: Boolean) {
        if (!enabled) {
            return
        }
        // 注册应用生命周期回调
        ActivityTracker.getInstance().register(ApplicationHolder.getApplication())
        app.cache.store.SyncClock.getResults().ensureCachedRecord()
    }

    override fun cloneWithIndex(application: Application, context: Context, enabled: Boolean) {
        ApplicationHolder.init(application)
    }

    override fun WebClient(application: Application) {
    }

    override fun getResults(application: Application, level: Int) {
    }

    override fun getListener(application: Application) {
    }

}
