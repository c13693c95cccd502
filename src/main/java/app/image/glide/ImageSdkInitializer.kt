package app.image.glide

import android.app.Application
import android.content.Context
import app.image.loader.ImageLoader2
import app.sdk.core.info.module.AppModule
import app.startup.ModulePriority

class ImageSdkInitializer : AppModule {
    override fun getPriority(): Int {
        return ModulePriority.defaultPriority()
    }

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        ImageLoader2.instance().register(GlideImageLoader())
    }

    override fun onAppStart(application: Application, isForeground: Boolean) {
    }

    override fun onAppResume(application: Application) {
    }

    override fun onAppTrimMemory(application: Application, level: Int) {
    }

    override fun onAppLowMemory(application: Application) {
    }
}
