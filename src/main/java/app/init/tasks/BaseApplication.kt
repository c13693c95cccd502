/*
 * Coordinates application startup by process, timing each stage with measureTimeMillis and
 * reporting the milliseconds through Logger2.timing. The overrides hook into StartupTask, which
 * decides when each one runs. statusMessage is shared state: initPrimaryTasks fills it when empty
 * and compares it with the stored session value, and initProcessServices hands it to AppSession.
 * Subclasses supply the AppInfo data source and the root LaunchConfig, whose isEnabled flag sets
 * agreedPrivacy and CacheMarker's forced state.
 */
package app.init.tasks

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor

import com.s.j.StringDecoder
import com.tencent.mmkv.MMKV
import com.xxz.sjzhfd.R

import java.util.concurrent.Callable
import kotlin.system.measureTimeMillis

import app.base.support.StartupTask
import app.rx.livedata.CoroutineLauncher
import app.log.Logger2
import app.network.okhttp.HttpClientProvider
import app.file.ProcessNames
import app.cache2.AppSession
import app.cache2.CacheMarker
import app.cache2.FrequencyLimiter
import app.player.info.AppInfo
import app.download.params.ParamStore
import app.ads.bridge.LaunchConfig
import app.ads.bridge.RequestBuilder
import app.core.module.params.entry.ConfigEntry
import app.launch.policy.ActivityRouter
import app.launch.policy.FeatureFlags
import app.core.module.params.policy.LaunchPolicy
import app.lifecycle.tracker.ActivityTracker
import app.lifecycle.tracker.ScreenAdaptState
import app.logging.events.DelegatingLogger
import app.prefs2.PrefsFacade
import app.settings3.SettingsStore as MmkvStore
import app.lifecycle.tracker.store.session.SessionKeyStore
import app.router.NavigationRouter
import app.crypto2.Decryptor
import app.json.ErrorListener
import app.json.GsonHelper

/**
 * 应用启动基类
 *
 * 按进程协调各初始化任务的执行，并记录各步骤耗时。
 */
abstract class BaseApplication(application: Application) : StartupTask(application), LaunchPolicy {

    /**
     * Computed once at construction and pushed into SessionKeyStore by setupFrameworks; subclasses
     * may override it.
     */
    open val sessionKey: String = Decryptor.decrypt2(byteArrayOf(), 0)

    /**
     * Stays false until setupFrameworks copies the root component's isEnabled into it.
     */
    open var agreedPrivacy = false

    /**
     * Empty means unset; initPrimaryTasks fills it from a string resource, then from a decoded
     * fallback.
     */
    open var statusMessage: String = ""

    /**
     * 初始化主要任务
     */
    override fun initPrimaryTasks() {
        // Returns early when ProcessNames flags the current process, so the preference reset and
        // router preparation run only in unflagged processes.
        if (ProcessNames.isOtherProcess(context, ProcessNames.getCurrentProcessName())) {
            return
        }
        // 为空时提供默认值
        if (statusMessage.isNullOrEmpty()) {
            statusMessage = context.getString(R.string.p49)
        }
        // Checked again because the resource itself may resolve to an empty string.
        if (statusMessage.isNullOrEmpty()) {
            statusMessage = StringDecoder.decode(byteArrayOf(), 229)
        }
        val overwriteCache2Tag = StringDecoder.decode(byteArrayOf(), 242)
        val cost2 = measureTimeMillis {
            // 存储的值与当前值不一致时清空对应的 SharedPreferences
            val storedValue = AppSession.getStoredValue()
            // On a mismatch, clear() is applied before the queued puts whatever the call order, so
            // the file ends up holding just those two entries; apply() writes asynchronously.
            if (storedValue != statusMessage) {
                Logger2.info("${Decryptor.decrypt2(byteArrayOf(), 119)}$storedValue${StringDecoder.decode(
                    byteArrayOf(), 145)}$statusMessage")
                context.getSharedPreferences(Decryptor.decrypt2(byteArrayOf(), 250), Context.MODE_PRIVATE).edit()
                    .putString(StringDecoder.decode(byteArrayOf(), 177), "")
                    .putInt(StringDecoder.decode(byteArrayOf(), 215), 0).clear().apply()
            }
        }
        Logger2.timing(
            Decryptor.decrypt2(byteArrayOf(), 93),
            "[$overwriteCache2Tag${StringDecoder.decode(byteArrayOf(), 223)}${cost2}${Decryptor.decrypt2(byteArrayOf(), 130)}"
        )
        val initActivityRouterTag = StringDecoder.decode(byteArrayOf(), 69)
        val cost3 = measureTimeMillis {
            // Timed on its own so the router preparation cost is logged apart from the preference
            // check.
            NavigationRouter.prepare(context)
        }
        Logger2.timing(
            Decryptor.decrypt2(byteArrayOf(), 232),
            "[$initActivityRouterTag${StringDecoder.decode(byteArrayOf(), 162)}${cost3}${StringDecoder.decode(byteArrayOf(), 118)}"
        )
    }

    /**
     * 初始化延迟任务
     */
    override fun initDelayedTasks() {
        // Only unflagged processes look up a ConfigEntry; flagged ones always fall through to
        // defaultConfig().
        if (!ProcessNames.isOtherProcess(context, ProcessNames.getCurrentProcessName())) {
            // 获取配置服务，如果为空则使用默认配置
            val configService = ParamStore.findService(Decryptor.decrypt2(byteArrayOf(), 82)) as ConfigEntry?
            if (null == configService) {
                applyConfig(defaultConfig())
            } else {
                configService.attach(this)
                // After the service is attached, the inherited configEntry is reset to null.
                configEntry = null
            }
        } else {
            applyConfig(defaultConfig())
        }

        val initDelayedTasksTag = Decryptor.decrypt2(byteArrayOf(), 61)
        val cost = measureTimeMillis {
            // Config is chosen before the base delayed tasks start, and the timing covers only
            // this super call.
            super.initDelayedTasks()
        }
        Logger2.timing(
            StringDecoder.decode(byteArrayOf(), 168),
            "[$initDelayedTasksTag${Decryptor.decrypt2(byteArrayOf(), 164)}${cost}${Decryptor.decrypt2(
                byteArrayOf(), 136)}"
        )
    }

    /**
     * 获取运行时配置
     */
    override fun getRuntimeConfig(): FeatureFlags {
        // Builds a new FeatureFlags on every call, with no caching.
        return FeatureFlags.create()
    }

    /**
     * 获取渠道 ID
     */
    override fun getChannelId(): String {
        return AppSession.getChannel()
    }


    /**
     * 初始化进程相关服务
     */
    override fun initProcessServices(processName: String, isSubProcess: Boolean) {
        // 初始化 WorkManager
        try {
            // WorkManager.initialize throws if WorkManager is already initialized; the catch
            // swallows that so a repeated call does not crash startup.
            WorkManager.initialize(context, Configuration.Builder()
                .setTaskExecutor(WorkTaskExecutor()).build())
        } catch (e: Exception) {
        }
        // From Android P, WebView data directories cannot be shared between processes, so every
        // process except the one named like the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && AppSession.getPackageName() != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
        // Subprocesses stop here, after WorkManager and WebView setup only.
        if (isSubProcess) {
            return
        }
        val oldCacheProcessTag = StringDecoder.decode(byteArrayOf(), 114)
        val cost = measureTimeMillis {
            // A forced limiter state switches to the deferred start; both paths receive the same
            // data source and statusMessage.
            if (FrequencyLimiter.readState().isForced) {
                AppSession.startDeferred(context, createDataSource(), statusMessage)
            } else {
                AppSession.start(context, createDataSource(), statusMessage)
            }
        }
        Logger2.timing(
            StringDecoder.decode(byteArrayOf(), 72),
            "[$oldCacheProcessTag${Decryptor.decrypt2(byteArrayOf(), 17)}${cost}${Decryptor.decrypt2(
                byteArrayOf(), 96)}"
        )
        // 初始化 MMKV
        if (MMKV.o0o0Oo0O().isNullOrEmpty()) {
            MMKV.initialize(context)
            Logger2.info(StringDecoder.decode(byteArrayOf(), 195))
        } else {
            Logger2.info(StringDecoder.decode(byteArrayOf(), 182))
        }
        HttpClientProvider.init(context)
        // Network logging follows whatever CacheMarker.hasMarker() reports at this moment.
        HttpClientProvider.loggingEnabled = CacheMarker.hasMarker()
        // Subprocesses have already returned above, so this branch runs on every call that gets
        // here.
        if (!isSubProcess) {
            // Values below 1000 count as unset: 0 becomes the current epoch millis, while any
            // stored value of 1000 or more is kept.
            if (MmkvStore.getInstance().timestamp < 1000) {
                MmkvStore.getInstance().timestamp = System.currentTimeMillis();
            }
            // The returned service is not used.
            ParamStore.findService<Any?>(Decryptor.decrypt2(byteArrayOf(), 60))
            val overwriteCacheTag = StringDecoder.decode(byteArrayOf(), 39)
            val cost1 = measureTimeMillis {
                AppSession.launchSync()
            }
            Logger2.timing(
                Decryptor.decrypt2(byteArrayOf(), 109),
                "[$overwriteCacheTag${Decryptor.decrypt2(byteArrayOf(), 152)}${cost1}${Decryptor.decrypt2(
                    byteArrayOf(), 201)}"
            )
        }
        ActivityTracker.getInstance().register(context)
        // 仅在标记未设置时发送一次事件，随后写入标记
        CoroutineLauncher.launch {
            val firstLaunchKey = Decryptor.decrypt2(byteArrayOf(), 37)
            if (PrefsFacade.getBoolean2(firstLaunchKey, false)) {
                return@launch
            }
            DelegatingLogger.getInstance().send(StringDecoder.decode(byteArrayOf(), 10))
            PrefsFacade.setBoolean(Decryptor.decrypt2(byteArrayOf(), 237), true)
        }
    }

    /**
     * 创建数据源
     */
    abstract fun createDataSource(): AppInfo

    /**
     * 创建根组件
     */
    abstract fun getRootComponent(): LaunchConfig

    /**
     * 创建路由配置
     */
    override fun createConfig(): ActivityRouter {
        // The default routing config does nothing; subclasses may override it.
        return ActivityRouter.NoOpRouter()
    }

    /**
     * 注册默认处理器
     */
    override fun registerDefaultHandler() {
        // 构建根组件
        val rootComponent = getRootComponent()
        // The subclass's root component is run through the shared RequestBuilder instance.
        RequestBuilder.getInstance().execute(rootComponent)
    }

    /**
     * 当上下文挂载到应用时调用
     */
    override fun onAttachContext(base: Context?) {
        val attachContextTag = Decryptor.decrypt2(byteArrayOf(), 119)
        val cost = measureTimeMillis {
            // Only the base attach work is timed; the log call itself falls outside the
            // measurement.
            super.onAttachContext(base)
        }
        Logger2.timing(
            StringDecoder.decode(byteArrayOf(), 1),
            "[$attachContextTag${Decryptor.decrypt2(byteArrayOf(), 87)}${cost}${StringDecoder.decode(
                byteArrayOf(), 175)}"
        )
    }

    /**
     * 设置框架配置
     */
    override fun setupFrameworks() {
        // Base framework setup runs first, then privacy and marker state are derived from a fresh
        // getRootComponent() call.
        super.setupFrameworks()
        agreedPrivacy = getRootComponent().isEnabled
        // Supplies the context lazily through a Callable rather than passing it directly.
        CacheMarker.setContextProvider(Callable {
            this@BaseApplication.context
        })
        CacheMarker.setForced(agreedPrivacy)
        // Read after setForced has run, so screen adaptation reflects the marker state at that
        // point.
        ScreenAdaptState.getInstance().isEnabled = CacheMarker.hasMarker()
        SessionKeyStore.getInstance().setSessionKey(sessionKey)
        Logger2.log(StringDecoder.decode(byteArrayOf(), 220))
        // 错误监听
        GsonHelper.setErrorListener(LogErrorCallback())
    }

    /**
     * Routes Gson errors to Logger2, substituting a decoded default when msg is null, then logging
     * the exception.
     */
    class LogErrorCallback : ErrorListener {
        override fun e(msg: String?, e: Exception?) {
            Logger2.logErrorMessage(msg ?: StringDecoder.decode(byteArrayOf(), 233))
            Logger2.logException(e, StringDecoder.decode(byteArrayOf(), 228))
        }
    }


    companion object {
        /**
         * Exposed as a plain static field so Java callers can read it without the Companion
         * accessor.
         */
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 78)
    }
}
