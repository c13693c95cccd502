/*
 * Registers as an app module with priority 1 and, on its attach and init callbacks, forwards the
 * application to the lazily obtained AppInitializer instance. attachBaseContext also sets app info
 * on AppHolder. Both callbacks do nothing when their flag is false.
 */
package com.wellevio

import android.app.Application
import android.content.Context
import app.ads.identity.AppHolder
import app.crypto2.Decryptor
import app.sdk.core.info.module.AppModule
import app.init.core.AppInitializer
import device.identity.impl.DeviceIdentityProvider

class SdkInitializer: AppModule {
    companion object {
        @JvmField
        val TAG = Decryptor.decrypt2(byteArrayOf(), 66)
    }

    override fun getPriority(): Int {
        return 1
    }

    override fun onTerminate(application: Application) {

    }

    override fun attachBaseContext(application: Application, base: Context, isAttached: Boolean){
        if (!isAttached) return
        // App info is set before the initializer attaches the context, so it is already in place
        // during that call.
        AppHolder.instance.setAppInfo(DeviceIdentityProvider())

        AppInitializer.holder.getInstanceLazy().attachContext(application, base)
    }

    override fun init(application: Application, isInited: Boolean){
        if (!isInited) return

        AppInitializer.holder.getInstanceLazy().init(application)

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onLowMemory(application: Application) {

    }
}
