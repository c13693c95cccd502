/*
 * Adds a per-ad filter to ConfigStore that decides whether each ad config is enabled, and does so
 * only in the main process. The decision requires the session flag to be on and the config's unit
 * id to differ from one excluded id. Each decision is logged together with the unit id.
 */
package com.sylefen

import android.app.Application
import android.content.Context
import ad.loader.ConfigStore
import app.request.state.AdData
import app.sdk.core.info.module.AppModule
import app.download.params.ParamStore
import app.cache2.AppSession
import app.crypto2.Decryptor
import app.logging.core.LogPrinter
import com.secure.strings.StringDecoder

class AdSwitchModule : AppModule {

    /**
     * Found by a service lookup on first access. The cast throws if the lookup returns something
     * that is not a ParamStore.
     */
    private val managerLazy = lazy {
        ParamStore.findService<Any>(StringDecoder.decode(byteArrayOf(), 157)) as ParamStore
    }

    // True only while the session flag is on and the ad is not the excluded unit
    private fun isAdEnabled(config: AdData): Boolean {
        val isDebug = AppSession.isFlagEnabled()
        // A flag that is off gives false whatever the unit id. With the flag on, a unit id equal
        // to the decrypted id still gives false.
        val result = isDebug && config.unitId != Decryptor.decrypt2(byteArrayOf(), 246)
        
        val tag = StringDecoder.decode(byteArrayOf(), 205)
        val msg = Decryptor.decrypt2(byteArrayOf(), 167)
        LogPrinter.info("$tag$result$msg${config.unitId}")
        return result
    }

    private fun getManager(): ParamStore = managerLazy.value

    override fun init(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // ConfigStore calls this lambda with each config it checks. The session flag is read again
        // on every call, so changing it affects later decisions.
        ConfigStore.getInstance().addFilter { config -> isAdEnabled(config) }
    }

    override fun getPriority(): Int = 0

    override fun onLowMemory(application: Application) {}

    override fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onTerminate(application: Application) {}
}
