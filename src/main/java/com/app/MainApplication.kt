package com.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ads.plugin.ActivityLifecycle
import ads.plugin.Analytics
import ads.plugin.AppHooks
import ads.plugin.EventTracker
import app.ads.bridge.LaunchConfig
import app.ads.identity.impl.SdkIdProvider
import app.ads.manager.AdSdkManager
import app.base.support.BaseApplication
import app.base.support.StartupTask
import app.cache2.Prefs
import app.crash.CrashHandler
import app.messaging.ConfigStore.ActivityConfig
import app.player.info.AppInfo
import com.tencent.mmkv.MMKV

/**
 * The application the manifest names: its start-up component (the launch of app.init.tasks.BaseApplication) runs
 * the start-up modules and starts the app session, once the app's crash handler is installed. As the host of the module registries' plug-in services, it hands
 * the lifecycle plug-ins the application's and each activity's life, the ad SDK manager each activity's, and the
 * plug-in holder its analytics and tracker.
 */
class MainApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {

    /** The services the module registries list. */
    private val services by lazy {
        listOf(com.sdk.registry.ServiceRegistry(), com.wellevio.RendererRegistry(), com.wellevio.ServiceRegistry(),
            com.velraria.info.ServiceMapRegistry(), com.velraria.info.ModuleMapRegistry(), com.torlavel.registry.ComponentRegistry())
            .flatMap { it.map.values }.flatMap { list -> List(list.size()) { list.valueAt(it) } }
    }

    /** Hands one step to each lifecycle plug-in, in its type's form. */
    private fun plugins(lifecycle: (ActivityLifecycle) -> Unit, tracker: (EventTracker) -> Unit, hooks: (AppHooks) -> Unit) =
        services.forEach { when (it) { is ActivityLifecycle -> lifecycle(it); is EventTracker -> tracker(it); is AppHooks -> hooks(it) } }

    override fun createComponent(): StartupTask = Launch(this)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ActivityConfig.analytics = services.filterIsInstance<Analytics>().firstOrNull()
        ActivityConfig.tracker = services.filterIsInstance<EventTracker>().firstOrNull()
        plugins({ it.setup(this, base) }, { it.setup(this, base) }, { it.setup(this, base) })
    }

    override fun onCreate() {
        CrashHandler.install()
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        plugins({ it.attachApplication(this); it.init(this) }, { it.attachApplication(this); it.init(this) },
            { it.attachApplication(this); it.init(this) })
    }

    /** The trackers' and hooks' release is the lifecycle plug-in's onLowMemory, as their bodies show. */
    override fun onLowMemory() {
        super.onLowMemory()
        plugins({ it.onLowMemory() }, { it.release() }, { it.release() })
    }

    /** A plug-in's onActivityPaused is its created step and its onActivityStopped its paused step, as their bodies hand them on. */
    override fun onActivityCreated(activity: Activity, state: Bundle?) {
        AdSdkManager.getInstance().activityOnCreate(activity)
        plugins({ it.onActivityPaused(activity) }, { it.onActivityPaused(activity) }, { it.onActivityPaused(activity) })
    }

    override fun onActivityResumed(activity: Activity) {
        AdSdkManager.getInstance().activityOnResume(activity)
        plugins({ it.onActivityResumed(activity) }, { it.onActivityResumed(activity) }, { it.onActivityResumed(activity) })
    }

    override fun onActivityPaused(activity: Activity) {
        AdSdkManager.getInstance().activityOnPause(activity)
        plugins({ it.onActivityStopped(activity) }, { it.onActivityStopped(activity) }, { it.onActivityStopped(activity) })
    }

    override fun onActivityDestroyed(activity: Activity) {
        AdSdkManager.getInstance().activityOnDestroy(activity)
        plugins({ it.onActivityDestroyed(activity) }, { it.onActivityDestroyed(activity) }, { it.onActivityDestroyed(activity) })
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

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
