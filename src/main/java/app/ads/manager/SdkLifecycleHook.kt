package app.ads.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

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

    /** Hands a launch intent that reached a running app to its activity (given, or else the SDK manager's current one). */
    @JvmStatic
    fun dispatchNewIntent(activity: Activity?, intent: Intent) {
        (activity ?: AdSdkManager.getInstance().activity)?.intent = intent
    }
}
