/*
 * Forwards analytics events and level progress to the AnalyticsManager singleton as a LogSink.
 * Event calls merge the common headers from ConfigBuilder with the caller's parameters, print a
 * debug line through LogPrinter, then report. Level calls pass the Int level as its decimal
 * string.
 */
package app.analytics.events

import app.cache.files.ApplicationHolder
import app.config.prefs.ConfigStore
import app.crypto2.Decryptor
import app.logging.core.LogPrinter
import app.logging.events.ConfigBuilder
import app.logging.events.LogSink
import com.strings.codec.StringDecoder
import stats.bridge.AnalyticsManager

/**
 * 统计事件上报的统一入口。
 */
class EventTracker : LogSink {

    /**
     * 以空的业务参数上报事件。
     */
    override fun send(name: String) {
        logEvent(name, HashMap<String, String>())
    }

    /**
     * 上报事件，流程为：
     * 1. 读取设备信息作为公共参数；
     * 2. 合并业务参数并通过日志控制器输出调试信息；
     * 3. 调用统计 SDK 进行真正的上报。
     */
    override fun logEvent(eventName: String, params: Map<String, String>) {
        // Copies the headers into a new map, so caller keys override common ones on collision
        // without changing the shared header map.
        val eventParams = HashMap<String, String>(ConfigBuilder.getInstance().headers)
        if (!params.isEmpty()) {
            eventParams.putAll(params)
        }
        LogPrinter.queryTargets(
            ConfigStore,
            StringDecoder.decode(byteArrayOf(), 101),
            eventName + StringDecoder.decode(byteArrayOf(), 23) + eventParams
        )
        AnalyticsManager.getInstance().event(ApplicationHolder.context, eventName, eventParams)
    }

    /**
     * Level 3 is reported as "3". The finish and fail calls pass an empty string as their second
     * argument.
     */
    override fun logInfo(level: Int) {
        AnalyticsManager.getInstance().startLevel(level.toString())
    }

    override fun logWarn(level: Int) {
        AnalyticsManager.getInstance().finishLevel(level.toString(), "")
    }

    override fun logError(level: Int) {
        AnalyticsManager.getInstance().failLevel(level.toString(), "")
    }

    companion object {
        @JvmField
        val category: String = Decryptor.decrypt2(byteArrayOf(), 210)
    }
}
