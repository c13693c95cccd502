package app.cache2

import android.util.Log

/**
 * The app's entry for analytics events: an event name with its parameters. No analytics SDK is linked
 * into this build, so the events go to the log.
 */
object AnalyticsBridge {

    private val TAG: String = AnalyticsBridge::class.java.simpleName

    @JvmStatic
    val instance: AnalyticsBridge
        get() = this

    @JvmStatic
    @JvmOverloads
    fun log(event: String, params: Map<String, Any?> = emptyMap()) {
        Log.i(TAG, "$event $params")
    }

    @JvmStatic
    fun reportEvent(event: String, params: Map<String, Any?>) = log(event, params)

    @JvmStatic
    @JvmOverloads
    fun logEvent(event: String, params: Map<String, Any?> = emptyMap()) = log(event, params)

    @JvmStatic
    fun trackEvent(event: String) = log(event)

    @JvmStatic
    fun track(event: String) = log(event)

    @JvmStatic
    fun trackScreen(screen: String) = log(screen)

    @JvmStatic
    fun trackPage(page: String) = log(page)

    @JvmStatic
    fun reportStage(stage: String) = log(stage)
}
