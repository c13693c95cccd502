package com.app

import android.app.Application
import app.ads.bridge.LaunchConfig
import app.ads.identity.impl.SdkIdProvider
import app.base.support.BaseApplication
import app.base.support.StartupTask
import app.cache2.Prefs
import app.player.info.AppInfo
import com.tencent.mmkv.MMKV

/**
 * The application the manifest names: its start-up component (the launch of app.init.tasks.BaseApplication) runs
 * the start-up modules and starts the app session.
 */
class MainApplication : BaseApplication() {

    override fun createComponent(): StartupTask = Launch(this)

    /** The app's launch: the session's data source is the SDK's device info; the root config is the privacy consent. */
    class Launch(application: Application) : app.init.tasks.BaseApplication(application) {

        override fun createDataSource(): AppInfo = SdkIdProvider()

        /** Read at attach, before the MMKV module runs: the consent's store is opened here. */
        override fun getRootComponent(): LaunchConfig = object : LaunchConfig {
            override val isEnabled: Boolean
                get() {
                    MMKV.initialize(context)
                    return Prefs.getTimestamp() > 0
                }
        }
    }
}
