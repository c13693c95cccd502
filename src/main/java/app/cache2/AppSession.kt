/*
 * A process-wide singleton that starts the app session once, holds the AppInfo that supplies
 * identity and device values, and tracks activity lifecycle. The session starts through start,
 * either directly or later via startDeferred followed by runPendingAction. Start assigns appInfo,
 * then under a lock runs setup steps, schedules background work, records a first-start timestamp
 * and posts readiness. Most getters read the current appInfo, so they return the default
 * SdkIdProvider's values until start or startDeferred assigns one. ActivityTracker, registered
 * with the Application, counts activities and keeps the last resumed one, which setWindowFlag and
 * FrequencyHost callers read.
 */
package app.cache2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.NetworkType
import app.activity.flags.ActivityFlags
import app.ads.identity.impl.SdkIdProvider
import app.log.Logger2
import app.base.support.AppContextHolder
import app.lifecycle.tracker.ActivityRegistry
import app.cache.store2.CacheStore
import app.cache.store2.KvStore
import app.config.switches.SwitchConfig
import app.counter.AnalyticsTracker
import app.crypto2.Decryptor
import app.daily.work.WorkScheduler
import app.download.params.ParamStore
import app.download.params.config.ConfigEntry
import app.feature.toggle.FeatureToggle
import app.feed.cards.OverlayText
import app.feed.cards.splash.SplashConfig
import app.feed.manager.FeedManager
import app.feed.state.StateHub
import app.fetch.batch.ActivityStats
import app.fetch.batch.DeviceInfo
import app.file.StateReceiver
import app.player.info.AppInfo
import app.player.info.SchedulerExecutorHolder
import app.recents.RecentsListener
import app.reflect2.Reflector
import app.service.bridge.ServiceBridge
import app.settings3.SettingsStore
import app.sync.state.SyncRepository
import app.sync.worker2.ReminderTask
import app.sync.worker2.CounterWorker
import app.sync.worker2.TimestampWorker
import app.ui.service.provider.InitProvider
import app.webview.provider.WebClient
import app.work.scheduler.DeferredWorker
import com.qq.e.base.IInApp
import com.s.j.StringDecoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用会话仓库
 * 管理应用会话和状态，提供统一的应用配置和特征开关。
 */
object AppSession {

    @Volatile
    private var initialized = false
    /**
     * Set by startDeferred and consumed by runPendingAction; start clears it on entry, so a stored
     * action can run start at most once before a later runPendingAction finds null.
     */
    private var pendingAction: Runnable? = null
    /**
     * Default provider used until start or startDeferred replaces it; every delegating getter
     * reads whichever instance is current at call time.
     */
    private var appInfo: AppInfo = SdkIdProvider()
    private val updateScheduler by lazy { SettingsStore.INSTANCE }
    private val activityTracker by lazy { ActivityTracker() }
    private var recentsExcluder = RecentsExcluder()
    /**
     * Starts false and is set to true only at the end of a first start; getReadyState exposes this
     * same mutable instance.
     */
    private val readyState = MutableLiveData<Boolean>(false)
    /**
     * The first read fixes the value for the process, so a read before start caches the default
     * SdkIdProvider's name instead of the supplied info's.
     */
    private val appNameLazy by lazy {
        getAppInfo().getAppName()
    }
    private val appVersionLazy by lazy {
        getAppInfo().getAppVersion()
    }
    private var initializer: Initializer? = null
    /**
     * Tri-state cache for isTestChannel: -1 means not computed yet, 1 means test channel, 0 means
     * not.
     */
    private var cachedTestFlag = -1
    @JvmField
    val constantKey = Decryptor.decrypt2(byteArrayOf(), 245)

    /**
     * Looks up each service by name and calls init on it; the safe call skips any service the
     * store does not return.
     */
    private fun initModules() {
        (ParamStore.findService(Decryptor.decrypt2(byteArrayOf(), 11)) as ConfigEntry?)?.init()
        (ParamStore.findService(StringDecoder.decode(byteArrayOf(), 18)) as WebClient?)?.init()
        (ParamStore.findService(Decryptor.decrypt2(byteArrayOf(), 161)) as InitProvider?)?.init()
    }

    @JvmStatic
    fun start(context: Context, info: AppInfo, supplied: String): Unit {
        // pendingAction is cleared before the lock, so even a repeated call that returns early at
        // the initialized check drops any deferred action.
        val app = context.applicationContext as Application
        pendingAction = null
        synchronized(this) {
            // Check and set happen under the same lock, so concurrent callers run the body at most
            // once.
            if (initialized) return
            initialized = true
            // appInfo is assigned first, so every later step and any getter called from them sees
            // the supplied info.
            appInfo = info

            AnalyticsTracker.logCancel()
            appInfo.init(app)
            SchedulerExecutorHolder.setIfAbsent(appInfo)
            bindAppInfo()

            AnalyticsTracker.logSkip()
            StateReceiver.registerReceiver(context)
            AppSession.getLogger().info(StringDecoder.decode(byteArrayOf(), 76) + AppSession.getSystemProperty())
            initializer?.init()
            FeatureToggle.refresh()
            scheduleSync()
            registerTracker(app)
            syncAppInfo(context, supplied)
            // postValue delivers on the main thread, so observers see true asynchronously and
            // possibly after ServiceBridge.onAppReady has run.
            readyState.postValue(true)
            ServiceBridge.onAppReady()
            DeviceInfo.refreshIfStale()
            initModules()
            ActionItem.start()
        }
    }

    /**
     * Enqueues the periodic work: an immediate WorkScheduler job, TimestampWorker after 60
     * seconds, and ReminderTask after 30 seconds that only runs with a connected network.
     */
    private fun scheduleSync() {
        WorkScheduler.checkDisabled()
        WorkScheduler.enqueueWork(0L)
        SyncRepository.getInstance().getResultData()
        DeferredWorker.enqueue(TimestampWorker::class.java, TimeUnit.SECONDS.toMillis(60))
        DeferredWorker.enqueueWithConstraints(
            ReminderTask::class.java,
            TimeUnit.SECONDS.toMillis(30)
        ) { constraints ->
            constraints.setRequiredNetworkType(NetworkType.CONNECTED)
        }
        AnalyticsTracker.logShown()
    }

    @JvmStatic
    fun startDefault(context: Context, info: AppInfo): Unit {
        start(context, info, "")
    }

    @JvmStatic
    fun getAppInfo(): AppInfo {
        return appInfo
    }

    /**
     * Records the first start time once and stores the supplied string, replacing it only when it
     * differs from the stored one.
     */
    private fun syncAppInfo(ctx: Context, supplied: String) {
        val key = buildStorageKey()
        CacheStore.getDao()
            .getLong(key, -1L)
            .flatMapCompletable { last ->
                if (last > 1000L) {
                    AppSession.getLogger().debug(StringDecoder.decode(byteArrayOf(), 135) + key + StringDecoder.decode(byteArrayOf(), 240) + last)
                    Completable.complete()
                } else {
                    val now = System.currentTimeMillis()
                    AppSession.getLogger().info(StringDecoder.decode(byteArrayOf(), 49) + key + StringDecoder.decode(byteArrayOf(), 205) + now)
                    AnalyticsTracker.logStart()
                    KvStore.putLong(key, now)
                    CacheStore.getDao()
                        .saveLong(key, now)
                        .flatMapCompletable { Completable.complete() }
                }
            }
            .subscribeBy(onComplete = {})

        val storageKey = buildKey()
        if (KvStore.getString(storageKey) != supplied) {
            KvStore.putString(storageKey, supplied)
        }
    }

    private fun buildStorageKey(): String {
        return CacheStore.joinKey(Decryptor.decrypt2(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 49))
    }

    private fun bindAppInfo() {
        ServiceBridge.bindAppInfo(appInfo)
    }

    private fun buildKey(): String {
        return CacheStore.joinKey(StringDecoder.decode(byteArrayOf(), 64), Decryptor.decrypt2(byteArrayOf(), 144), Decryptor.decrypt2(byteArrayOf(), 230))
    }

    /**
     * Assigns appInfo and registers the tracker now but postpones the full start until
     * runPendingAction; startDeferred does not set initialized, so isInitialized stays false until
     * then.
     */
    @JvmStatic
    fun startDeferred(context: Context, info: AppInfo, supplied: String): Unit {
        val app = context.applicationContext as Application
        AppSession.getLogger().info(Decryptor.decrypt2(byteArrayOf(), 107))
        synchronized(this) {
            appInfo = info
            SchedulerExecutorHolder.setIfAbsent(appInfo)
            registerTracker(app)
            // Captures the application context rather than the caller's context, so the stored
            // action does not hold an activity.
            pendingAction = Runnable { startDelayed(app, info, supplied) }
        }
    }

    private fun startDelayed(app: Application, info: AppInfo, supplied: String) {
        start(app, info, supplied)
    }

    private fun getTracker(): ActivityTracker {
        return activityTracker
    }

    private fun getStore(): SettingsStore {
        return updateScheduler
    }

    fun addListener(listener: RecentsListener): Unit {
        recentsExcluder.addListener(listener)
    }

    fun removeListener(listener: RecentsListener): Unit {
        recentsExcluder.removeListener(listener)
    }

    fun getUserId(): String {
        return appInfo.getToken()
    }

    fun getParam(key: String): String? {
        return appInfo.findValue(key)
    }

    fun getNetworkType(): Int {
        return appInfo.getRetryCount()
    }

    fun getAppInfoRef(): AppInfo {
        return appInfo
    }

    fun getAppVersion(): String {
        return appVersionLazy
    }

    fun getTrackerApi(): FrequencyHost {
        return getTracker()
    }

    fun getOsVersion(): String {
        return appInfo.getBrand()
    }

    fun getBrand(): String {
        return appInfo.getDeviceName()
    }

    fun getAdConfig(): OverlayText {
        return FeedManager.getInstance().getOverlayText()
    }

    /**
     * Acts on the last resumed activity; does nothing if none has resumed yet or it has been
     * collected.
     */
    fun setWindowFlag(enabled: Boolean): Unit {
        getTracker().getActivity()?.let { closingActivity ->
            recentsExcluder.updateExclusion(closingActivity, enabled)
        }
    }

    fun getReadyState(): MutableLiveData<Boolean> {
        return readyState
    }

    /**
     * Runs both jobs concurrently on the IO dispatcher inside a GlobalScope coroutine that waits
     * for both; the caller returns at once and is not notified when they finish.
     */
    fun launchSync(): Unit {
        GlobalScope.launch {
            val jobs = listOf(
                launch { withContext(Dispatchers.IO) {
                    SyncRepository.getInstance().refreshState(true)
                } },
                launch { withContext(Dispatchers.IO) {
                    if (ActionItem.getState().isActive()) {
                        CounterWorker.runCount += 1
                    }
                } }
            )
            jobs.forEach { it.join() }
        }
    }

    fun getLoginStatus(): LiveData<Boolean> {
        return appInfo.getPrivacyState()
    }

    /**
     * A null LiveData value, for example before the provider has published one, counts as not
     * logged in.
     */
    fun isLoggedIn(): Boolean {
        return AppSession.getLoginStatus().value ?: false
    }

    /**
     * Only an explicit true counts; a null or false state returns false.
     */
    fun isFlagEnabled(): Boolean {
        Logger2.debug(StringDecoder.decode(byteArrayOf(), 171) + FeatureToggle.getStateLiveData().value)
        val v = FeatureToggle.getStateLiveData().value == true
        Logger2.debug(Decryptor.decrypt2(byteArrayOf(), 89) + v)
        return v
    }

    /**
     * Reads the same key that syncAppInfo writes, so the Single emits the recorded first-start
     * timestamp, or 0 when none is stored yet.
     */
    fun getLaunchCount(): Single<Long> {
        val key = buildStorageKey()
        return CacheStore.getDao().getLong(key, 0L)
    }

    /**
     * Calls a method by reflection on the PackageManager with the current package name; a null or
     * non-String result falls back to one constant, and any thrown exception returns another.
     */
    fun getSystemProperty(): String {
        return try {
            val ctx = AppContextHolder.getApplication()
            (Reflector.from(ctx.getPackageManager())
                .call(Decryptor.decrypt2(byteArrayOf(), 123), arrayOf<Any?>(getPackageName()))
                .get() as? String) ?: StringDecoder.decode(byteArrayOf(), 75)
        } catch (t: Exception) {
            Decryptor.decrypt2(byteArrayOf(), 159)
        }
    }

    /**
     * Unregistering first keeps the tracker registered only once, since both startDeferred and
     * start call this for the same application.
     */
    fun registerTracker(application: Application): Unit {
        application.unregisterActivityLifecycleCallbacks(getTracker())
        application.registerActivityLifecycleCallbacks(getTracker())
    }

    fun getCachedAppName(): String {
        return appNameLazy
    }

    fun getLogger(): Logger2.Tagged {
        return Logger2.withTag(StringDecoder.decode(byteArrayOf(), 95))
    }

    /**
     * Invokes a static method by reflection with the application context; any exception or
     * non-String result leaves the empty string.
     */
    fun getAndroidId(): String {
        var result = ""
        try {
            result = (Reflector.on(Decryptor.decrypt2(byteArrayOf(), 11))
                .call(
                    StringDecoder.decode(byteArrayOf(), 115),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any?>(AppContextHolder.getApplication())
                )
                .get() as? String) ?: ""
        } catch (t: Exception) {
            Logger2.debug(Decryptor.decrypt2(byteArrayOf(), 211) + t.message)
        }
        Logger2.debug(StringDecoder.decode(byteArrayOf(), 4) + result)
        return result
    }

    fun getAppKey(): String {
        return appInfo.getAppId()
    }

    fun getStoredValue(): String? {
        return KvStore.getString(buildKey())
    }

    fun getAppSecret(): String {
        return appInfo.getToken()
    }

    fun getPresetParam(): String? {
        return appInfo.findValue(StringDecoder.decode(byteArrayOf(), 171))
    }

    fun getOaid(): String {
        return appInfo.getOaid()
    }

    fun getPackageName(): String {
        return appInfo.getPackageName()
    }

    fun getDeviceId(): String {
        return appInfo.getDeviceId()
    }

    fun getExtraParam(): String? {
        return appInfo.findValue(Decryptor.decrypt2(byteArrayOf(), 185))
    }

    fun getChannel(): String {
        return appInfo.getChannel()
    }

    fun triggerEvent(scene: String) {
        if (SwitchConfig.getBoolean(Decryptor.decrypt2(byteArrayOf(), 27), false)) {
            EventReporter.trigger(scene)
        }
    }

    fun getAppId(): String {
        return appInfo.getAppId()
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun getProcessType(): Int {
        return appInfo.getVersionCode()
    }

    fun getSplashConfig(): SplashConfig {
        return FeedManager.getInstance().getSplashConfig()
    }

    /**
     * Same key as getLaunchCount but read synchronously from KvStore; it yields 0 until
     * syncAppInfo has stored a timestamp.
     */
    fun getLaunchTime(): Long {
        val key = buildStorageKey()
        return KvStore.getLong3(key, 0L)
    }

    fun isTestChannel(): Boolean {
        return isTestChannelCached() == 1
    }

    private fun isTestChannelCached(): Int {
        // The channel is checked once, with a case-insensitive suffix match, and the result is
        // cached; a channel change after the first call is not seen.
        if (cachedTestFlag == -1) {
            cachedTestFlag = if (getChannel().endsWith(Decryptor.decrypt2(byteArrayOf(), 135), true)) 1 else 0
        }
        return cachedTestFlag
    }

    /**
     * Meant to follow startDeferred; with no stored action it only logs a warning.
     */
    @JvmStatic
    fun runPendingAction() {
        val action = pendingAction
        if (action == null) {
            AppSession.getLogger().warn(Decryptor.decrypt2(byteArrayOf(), 21))
        } else {
            AppSession.getLogger().info(Decryptor.decrypt2(byteArrayOf(), 60))
            action.run()
        }
    }

    fun setInitializer(init: Initializer) {
        initializer = init
    }

    fun touch() {
    }

    /**
     * Created lazily on the first getTracker call; because its init block calls observeForever,
     * which LiveData requires on the main thread, that first call must happen on the main thread.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, FrequencyHost {

        /**
         * Weak so the tracker does not keep a finished activity alive; it is replaced on each
         * resume and not cleared on pause, so it can point to a paused activity.
         */
        private var resumedActivity: WeakReference<Activity>? = null
        private val createdCount = AtomicInteger()
        private val specialCount = AtomicInteger()
        /**
         * Net count of resumed activities; while switching from A to B it goes 1, 0 after A
         * pauses, then 1 after B resumes.
         */
        private val resumedCount = AtomicInteger()
        /**
         * Above zero while any activity is between onStart and onStop, which is what isEnabled
         * reports.
         */
        private val startedCount = AtomicInteger()
        /**
         * Timestamp in milliseconds of the most recent pause, or 0 before any pause; returned by
         * getDelayMillis.
         */
        private var lastPausedTime = 0L
        /**
         * Updated with setValue from the lifecycle callbacks, which Android delivers on the main
         * thread as setValue requires.
         */
        private val resumedCountLive = MutableLiveData<Int>()

        init {
            StateHub.getInstance().getActiveState().observeForever { ready -> onReadyChanged(ready) }
        }

        private fun onReadyChanged(ready: Boolean) {
            if (ready) {
                AppSession.triggerEvent(Decryptor.decrypt2(byteArrayOf(), 199))
            }
        }

        override fun observeCount(): LiveData<Int> {
            return resumedCountLive
        }

        override fun getLimit(): Int {
            return createdCount.get()
        }

        override fun getDelayMillis(): Long {
            return lastPausedTime
        }

        override fun getActivity(): Activity? {
            return resumedActivity?.get()
        }

        override fun isEnabled(): Boolean {
            return startedCount.get() > 0
        }

        override fun getCount(): Int {
            return specialCount.get()
        }

        override fun getTotalCount(): Int {
            return resumedCount.get()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // The window flag is added before counting, so it applies to every activity for which
            // ActivityFlags returns 1.
            if (ActivityFlags.getFlag(activity, StringDecoder.decode(byteArrayOf(), 8)) == 1) {
                // WindowManager.LayoutParams.FLAG_SECURE
                activity.getWindow().addFlags(8192)
            }
            createdCount.incrementAndGet()
            // Activities of this type are reported once on creation and counted in specialCount,
            // which onActivityDestroyed decrements for the same type.
            if (activity is ActivityRegistry) {
                val data = mapOf(StringDecoder.decode(byteArrayOf(), 130) to Decryptor.decrypt2(byteArrayOf(), 69))
                EventReporter.report(Decryptor.decrypt2(byteArrayOf(), 220), data)
                specialCount.incrementAndGet()
                ActivityStats.record()
            }
            AppSession.getAppInfo().attachActivity(activity)
            Logger2.info(Decryptor.decrypt2(byteArrayOf(), 8) + createdCount.get())
            // The ad count is only increased here; no callback in this tracker decreases it.
            if (activity is IInApp) {
                ActivityStats.setAdCount(ActivityStats.getAdCount() + 1)
            }
            AppSession.triggerEvent(Decryptor.decrypt2(byteArrayOf(), 200))
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            AppSession.getAppInfo().resumeActivity(activity)
            resumedActivity = WeakReference(activity)
            val c = resumedCount.incrementAndGet()
            resumedCountLive.value = c
        }

        override fun onActivityPaused(activity: Activity) {
            AppSession.getAppInfo().detachActivity(activity)
            lastPausedTime = System.currentTimeMillis()
            val c = resumedCount.decrementAndGet()
            resumedCountLive.value = c
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        /**
         * Mirrors onActivityCreated so createdCount and specialCount return to zero when all
         * activities are destroyed.
         */
        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is ActivityRegistry) {
                specialCount.decrementAndGet()
            }
            Logger2.info(Decryptor.decrypt2(byteArrayOf(), 214) + createdCount.get())
        }
    }

    /**
     * Hook run inside start's locked section after logging; it must be set with setInitializer
     * before start to take effect.
     */
    interface Initializer {

        fun init()
    }
}
