/*
 * Registers GlideImageLoader as the shared ImageLoader2 implementation during attachBaseContext,
 * at default module priority; its other lifecycle hooks do nothing.
 */
package app.image.glide

import android.app.Application
import android.content.Context
import app.image.loader.ImageLoader2
import app.sdk.core.info.module.AppModule
import app.sdk.core.info.module.ModulePriority

class ImageSdkInitializer : AppModule {
    override fun getPriority(): Int {
        return ModulePriority.defaultPriority()
    }

    override fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {
        // Only the main process gets the Glide loader; in any other process this module sets
        // nothing.
        if (!isMainProcess) return
        ImageLoader2.getShared().setValue(GlideImageLoader())
    }

    override fun init(application: Application, isForeground: Boolean) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }
}
