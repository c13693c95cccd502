/*
 * Module hook that, when enabled, prepares MMKV while the application's base context is attached
 * and installs KvStore as the key-value backend. Only attachBaseContext does work; the other
 * lifecycle callbacks are empty.
 */
package app.storage.kv

import android.app.Application
import android.content.Context
import app.cache.files.ApplicationHolder
import app.prefs2.PreferenceStore
import app.util2.PrefsStore
import app.sdk.core.info.module.AppModule
import app.sdk.core.info.module.ModulePriority
import com.tencent.mmkv.MMKV

/**
 * KV 存储模块的全局初始化器。
 *
 * 负责 MMKV 的初始化以及 KeyValueStore 的注册。
 */
public class AppInitializer : AppModule {
    override fun getPriority(): Int = ModulePriority.defaultPriority()

    /**
     * 初始化 MMKV，并注册自定义的 KeyValueStore 实现。
     *
     * 只有在 [enable] 为 true 时才会执行；MMKV 仅在尚未设置根目录时初始化。
     */
    override fun attachBaseContext(app: Application, baseContext: Context, enable: Boolean) {
        if (!enable) return
        // MMKV is initialized only when no root directory is set yet, so an earlier initialization
        // is not repeated.
        val root = MMKV.getRootDir()
        if (root.isNullOrEmpty()) {
            MMKV.initialize(ApplicationHolder.context)
        }
        // KvStore is registered after MMKV is ready, because its store opens through MMKV on first
        // use.
        PreferenceStore.getInstance().setValue(KvStore())
        PrefsStore.init(app)
    }

    override fun init(app: Application, enable: Boolean) {
    }

    override fun onTerminate(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }

    override fun onLowMemory(app: Application) {
    }
}
