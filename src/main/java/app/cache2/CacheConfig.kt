package app.cache2

import android.content.Context
import app.config.switches.SwitchConfig

/**
 * Gates in front of the video feed: each one, when set in the switch config, keeps the feed from loading; the
 * track calls report which gate stopped it, and where.
 */
object CacheConfig {

    private const val KEY_BLOCKED = "video_feed_blocked"
    private const val KEY_DEBUG_OFF = "video_feed_debug_off"
    private const val KEY_FEATURE_OFF = "video_feed_off"

    @JvmStatic
    fun isEnabled(context: Context): Boolean = SwitchConfig.getBoolean(KEY_BLOCKED, false)

    @JvmStatic
    fun isDebugOff(): Boolean = SwitchConfig.getBoolean(KEY_DEBUG_OFF, false)

    @JvmStatic
    fun isFeatureOff(): Boolean = SwitchConfig.getBoolean(KEY_FEATURE_OFF, false)

    @JvmStatic
    fun trackEventA(where: Int) = AnalyticsBridge.log(KEY_BLOCKED, mapOf("where" to where))

    @JvmStatic
    fun trackEventB(where: Int) = AnalyticsBridge.log(KEY_FEATURE_OFF, mapOf("where" to where))

    @JvmStatic
    fun trackEventC(where: Int) = AnalyticsBridge.log(KEY_DEBUG_OFF, mapOf("where" to where))
}
