package app.ads.manager

import android.app.Application
import android.content.Context

/**
 * Hands the application's life to the SDK manager ([AdSdkManager]) and starts it with the features it may use.
 */
object SdkLifecycleHook {

    var featureConfig: FeatureConfig? = null
        private set

    fun attachBaseContext(application: Application, context: Context) {
        AdSdkManager.getInstance().applicationAttachBaseContext(application, context)
    }

    fun onAppCreate(application: Application) {
        AdSdkManager.getInstance().applicationOnCreate(application)
    }

    fun initialize(context: Context, config: FeatureConfig) {
        featureConfig = config
        AdSdkManager.getInstance().init()
    }
}
