/*
 * Hooks activity tracking and ad SDK setup into app startup, and does so only in the main process.
 * attachBaseContext passes a ServiceBridge to AdManager. init adds ActivityTracker to the
 * lifecycle tracker's callbacks and then calls initAds. initAds sets the ad param callback and
 * registers a status listener. That listener writes each SDK's readiness into AdSdkState as status
 * events arrive.
 */
package com.baidu.adapter

import android.app.Application
import android.content.Context
import ad.base.AdManager2
import app.ads.manager.AdSdkManager
import app.ads.manager.ResultState as SdkCore
import app.ads.manager.ToastUtil as SdkStatus
import app.lifecycle.tracking.ActivityTracker
import app.lifecycle.tracking.ServiceBridge
import app.ads.nativead.view.RequestLogger as ADParamCallback
import app.base.ads.setup.state.AdSdkState
import app.security.HashMarker
import app.lifecycle.tracker.ActivityTracker as AppActivityManager
import app.logging.core.log
import app.base.sdk.ad.manager.category.LogCategory
import ad.loader.AdManager
import app.sdk.core.info.module.AppModule
import app.sdk.core.info.module.ModulePriority
import app.crypto2.Decryptor
import com.secure.strings.StringDecoder

class AppLifecycleModule : AppModule, HashMarker {
    
    // Records the init result reported for each SDK status
    inner class AppContextHolder : AdSdkManager.StatusListener {
        /**
         * Only FIRST and SECOND statuses change state. Either one is stored as ready only when the
         * result equals SdkCore.FIRST, so any other result, or a null one, stores false. A null or
         * other status falls to else and leaves AdSdkState alone.
         */
        override fun onStatusChanged(status: SdkStatus?, result: SdkCore?) {
            val tag = StringDecoder.decode(byteArrayOf(), 177)
            LogCategory.MAIN.log(tag, StringDecoder.decode(byteArrayOf(), 170) + status + StringDecoder.decode(byteArrayOf(), 151) + result)
            when (status) {
                SdkStatus.FIRST -> AdSdkState.setPrimaryReady(result == SdkCore.FIRST)
                SdkStatus.SECOND -> AdSdkState.setSecondaryReady(result == SdkCore.FIRST)
                else -> {}
            }
        }
    }

    override fun getPriority(): Int = ModulePriority.defaultPriority()

    override fun init(application: Application, isMainProcess: Boolean) {
        // Other processes return here and get no tracker callback and no ad hooks.
        if (!isMainProcess) return
        AppActivityManager.getInstance().getCallbacks().add(ActivityTracker.getInstance())
        initAds(application)
    }

    private fun initAds(application: Application) {
        val initTag = Decryptor.decrypt2(byteArrayOf(), 107)
        LogCategory.MAIN.log(initTag, Decryptor.decrypt2(byteArrayOf(), 58))
        
        AdManager2.getInstance().setADParamCallback(ADParamCallback())
        // AppContextHolder is an inner class, so the registered listener keeps a reference to this
        // module instance.
        AdSdkManager.getInstance().registerStatusListener(AppContextHolder())
    }

    override fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {
        // As in init, nothing is set outside the main process.
        if (!isMainProcess) return
        AdManager.getInstance().setValue(ServiceBridge())
    }

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onTerminate(application: Application) {}

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 116)
    }
}
