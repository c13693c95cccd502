/*
 * Passes the application lifecycle callbacks to a StartupTask that the subclass builds in
 * createComponent, created lazily on first use. Because attachBaseContext runs first and calls
 * getComponent after MultiDex.install, the task is built there, then receives start, terminate,
 * trimMemory and lowMemory.
 */
package app.base.support

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    abstract fun createComponent(): StartupTask

    private val componentLazy = lazy { createComponent() }

    /**
     * 返回延迟创建的组件。
     */
    fun getComponent(): StartupTask = componentLazy.value

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        getComponent().getListener(base)
    }

    override fun onCreate() {
        super.onCreate()
        getComponent().start()
    }

    override fun onTerminate() {
        super.onTerminate()
        getComponent().terminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        getComponent().trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        getComponent().lowMemory()
    }
}
