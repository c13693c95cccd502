/*
 * Sets up a process-wide singleton that starts an ad SDK once, records device and install
 * properties into ConfigBuilder, and exposes a readiness LiveData. Startup runs through init or
 * initWithContext; ChannelRules.needsNotice decides which of the two may do the one-time setup,
 * and a shared AtomicBoolean keeps it from running twice. After setup, SDK result callbacks with
 * state 1 schedule launchStartupTask. That task reads a cached config value, stores a boolean
 * derived from it in MMKV, and publishes another comparison of the same value to readyLiveData.
 * Observers read the result through getReady.
 */
package app.init.core

import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.identity.DeviceInfoImpl
import app.ads.manager.AdSdkManager
import app.ads.manager.FeatureConfig
import app.ads.manager.SdkLifecycleHook
import app.log.Logger2
import app.base.support.AppContextHolder
import app.cache.store.SyncClock
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.activitystate.SecurityChecker
import app.crypto2.Decryptor
import app.install.receiver.SessionTimer
import app.lifecycle.tracker.ScreenAdaptState
import app.logging.events.ConfigBuilder
import app.logging.events.ExtraConfig
import app.prefs2.PreferenceStore
import app.security.ChannelRules
import app.strings.AppStrings
import app.task.ThreadPoolManager
import com.adapter.kuaishou.ConfigCache
import com.strings.codec.StringDecoder
import com.tencent.mmkv.MMKV
import device.info.DeviceInfo
import device.info.ShellRunner
import device.info.getDeviceSerial
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AppInitializer private constructor() {


    /**
     * The lazy delegate uses Kotlin's default synchronized mode, so concurrent first calls to
     * instance still build exactly one AppInitializer.
     */
    companion object InstanceHolder {
        private val instanceLazy=lazy { AppInitializer() }
        @JvmStatic
        val instance:AppInitializer by instanceLazy
        /**
         * Returns the companion object itself, so Java callers can reach its members through an
         * object reference.
         */
        val holder: InstanceHolder get() = this
        fun getInstanceLazy(): AppInitializer = instance
        /**
         * Computed once when the companion is first loaded, not on each use.
         */
        @JvmField
        val TAG=Decryptor.decrypt2(byteArrayOf(),89)
        /**
         * The cached value is read on the calling thread. The comparisons, MMKV write, analytics
         * call and LiveData update then run in a MainScope coroutine on the main dispatcher, which
         * is where LiveData.setValue must be called.
         */
        @JvmStatic
        private fun launchStartupTask(init:AppInitializer) {
            val cachedValue=init.decodeString(StringDecoder.decode(byteArrayOf(),64))

            MainScope().launch {
                Logger2.log(Decryptor.decrypt2(byteArrayOf(),72),StringDecoder.decode(byteArrayOf(),70)+cachedValue)


                // The stored flag becomes true only when the cached value equals this decrypted
                // constant; any other value, including a missing one, stores false.
                InstanceHolder.setFlagValue(init,cachedValue==Decryptor.decrypt2(byteArrayOf(),98))




                // This reads the flag back through readStoredFlag rather than reusing the
                // comparison, so the result depends on the key that method reads and its default
                // of true.
                if (isFlagSet(init)) {
                    AnalyticsBridge.log(
                        StringDecoder.decode(byteArrayOf(),177),
                        mapOf(StringDecoder.decode(byteArrayOf(),200) to AppSession.getAppInfoRef().getDeviceId(), Decryptor.decrypt2(byteArrayOf(),26) to Decryptor.decrypt2(byteArrayOf(),73))
                    )
                }


                // Readiness uses a separate comparison of the same cached value, so it can differ
                // from the stored flag.
                getReadyLiveData(init).value=cachedValue==Decryptor.decrypt2(byteArrayOf(),20)
            }
        }

        private fun setFlagValue(init:AppInitializer,flag:Boolean){
            init.writeStoredFlag(flag)
        }

        private fun isFlagSet(init:AppInitializer):Boolean {
            return  init.readStoredFlag()
        }

        // SDK state 1 re-runs the startup task after a short delay
        @JvmStatic
        private fun onStateChanged(init: AppInitializer,sdkState: Int) {
            // Any other SDK state is ignored, and each callback with state 1 schedules another
            // run.
            if (sdkState == 1) {
                ThreadPoolManager.getInstance().postDelayed(
                    { launchStartupTask(init) },
                    100
                )
            }
        }

        private fun getReadyLiveData(init:AppInitializer):MutableLiveData<Boolean> {
            return init.readyLiveData
        }
    }
    /**
     * Shared by init and initWithContext, so reportDeviceInfo and initSdk run at most once for
     * this singleton, whichever path wins the compareAndSet.
     */
    private val initialized=AtomicBoolean(false)
    /**
     * Holds no value until initSdk or launchStartupTask sets one.
     */
    private val readyLiveData=MutableLiveData<Boolean>()
    /**
     * When the key has never been written, the default passed here makes this return true.
     */
    private fun readStoredFlag(): Boolean{
        return MMKV.defaultMMKV().o00O0o00(Decryptor.decrypt2(byteArrayOf(),147),true)
    }
    private fun writeStoredFlag(flag:Boolean){
        MMKV.defaultMMKV().oOoOOoO0(StringDecoder.decode(byteArrayOf(),37),flag)
    }
    /**
     * The first map is built once from values known at startup. The listener registered after it
     * supplies properties that are recomputed on each getProps call.
     */
    private fun reportDeviceInfo() {
        ConfigBuilder.getInstance().putAll(mapOf(
            Decryptor.decrypt2(byteArrayOf(),66) to AppSession.getSystemProperty(),
            Decryptor.decrypt2(byteArrayOf(),115) to Build.TYPE,
            Decryptor.decrypt2(byteArrayOf(),143) to DeviceInfo.getInstance().versionCode.toString(),
            Decryptor.decrypt2(byteArrayOf(),161) to DeviceInfo.getInstance().buildDate.toString(),
            Decryptor.decrypt2(byteArrayOf(),128) to DeviceInfo.getInstance().cpuAbi.toString(),
            StringDecoder.decode(byteArrayOf(),213) to getDeviceSerial().toString(),
            Decryptor.decrypt2(byteArrayOf(),106) to AppStrings.defaultValue.toString(),

            StringDecoder.decode(byteArrayOf(),31) to DeviceInfo.getInstance().getFirstInstallTime(AppContextHolder.getApplication()).toString(),


            Decryptor.decrypt2(byteArrayOf(),24) to ShellRunner.getInstance().getOsInfo().toString(),


            StringDecoder.decode(byteArrayOf(),228) to Locale.getDefault().language.toString(),
            StringDecoder.decode(byteArrayOf(),15) to TimeZone.getDefault().id.toString()


        ))

        ConfigBuilder.getInstance().setListener(object:ExtraConfig{
            override fun getProps(): Map<String, String> {
                // The first entry is "true" only for a stored long strictly above 1000: 1500 gives
                // "true", while 1000 or an absent key (read as 0) gives "false".
                return mapOf(StringDecoder.decode(byteArrayOf(),125) to (MMKV.defaultMMKV().decodeLong(StringDecoder.decode(byteArrayOf(),197))>1000L).toString(),
                    StringDecoder.decode(byteArrayOf(),39) to (SyncClock.initialize().getFallbackRecord()?.wallClockAtSave?: 0L).toString(),
                    Decryptor.decrypt2(byteArrayOf(),224) to if(WallpaperManager.getInstance(AppContextHolder.getApplication()).getWallpaperInfo()?.packageName==AppContextHolder.getApplication().packageName){
                        // getWallpaperInfo returns null when no live wallpaper is active, so a
                        // static wallpaper always falls to the else branch.
                        Decryptor.decrypt2(byteArrayOf(),96)
                    }else{
                        StringDecoder.decode(byteArrayOf(),41)
                    }, StringDecoder.decode(byteArrayOf(),61) to  PreferenceStore.getInstance().getLong(Decryptor.decrypt2(byteArrayOf(),90),0).toString())
            }

        })

    }

    /**
     * Logs before and after setup. The SDK is initialized with network, event tracking and cache
     * disabled.
     */
    private fun initSdk(context: Context) {
        Logger2.log(Decryptor.decrypt2(byteArrayOf(),188),StringDecoder.decode(byteArrayOf(),251))

        AdSdkManager.getInstance().setOverrideEnabled(true)
        SdkLifecycleHook.initialize(context,FeatureConfig.Builder()
            .disableNetwork()
            .disableTrackEvents()
            .disableCache()
            .build())
        // setValue requires the main thread, so this relies on init or initWithContext being
        // called there; the value published here is whatever readStoredFlag returns at that
        // moment.
        if (!readStoredFlag()) {
            readyLiveData.value = readStoredFlag()
        }

        // Registered after SdkLifecycleHook.initialize, and every later result is routed to
        // onStateChanged.
        AdSdkManager.getInstance().addResultCallback {sdkState ->onStateChanged(this,sdkState)}
        // postValue is used here, so this line works from any thread.
        ScreenAdaptState.getInstance().adaptingLiveData.postValue(true)




        Logger2.log(Decryptor.decrypt2(byteArrayOf(),22),StringDecoder.decode(byteArrayOf(),236))
    }


    /**
     * SdkLifecycleHook.onAppCreate runs on every call. The one-time setup runs here only when
     * needsNotice is false for the current channel.
     */
    fun init(application: Application) {
        SdkLifecycleHook.onAppCreate(application)
        if (!ChannelRules.needsNotice(application, AppSession.getChannel())) {
            if(initialized.compareAndSet(false,true)){
                reportDeviceInfo()
                initSdk(application)
            }
        }

    }

    fun getReady():LiveData<Boolean> {
        return readyLiveData
    }

    /**
     * This is the counterpart to init: setup runs here only when needsNotice is true, and it uses
     * the application context. The three calls after the check run on every call, whether or not
     * setup happened.
     */
    fun initWithContext(context: Context) {
        if (ChannelRules.needsNotice(context, AppSession.getChannel())) {
            if (initialized.compareAndSet(false, true)) {
                reportDeviceInfo()
                initSdk(context.applicationContext)
            }
        }
        ScreenAdaptState.getInstance().startAdapt(DeviceInfoImpl())
        SessionTimer.getInstance().observeLogin()
        SecurityChecker.check()
    }

    /**
     * Returns ConfigCache's cached value for the key; launchStartupTask uses this to read its
     * input.
     */
    fun decodeString(key:String):String {
        return ConfigCache.getCachedValue(key)
    }

    fun encodeString(key:String):String {
        return ConfigCache.getConfigValue(key)
    }

    /**
     * Forwards both contexts unchanged to SdkLifecycleHook.attachBaseContext.
     */
    fun attachContext(application: Application, context:Context) {
        SdkLifecycleHook.attachBaseContext(application,context)
    }


}
