/*
 * Reports fixed stage names for session and sync events through AnalyticsBridge. The two sync
 * calls that carry text send an event name plus a map with the message and detail under fixed
 * keys. Every function is JvmStatic, so Java callers reach it without going through the object
 * instance.
 */
package app.counter

import app.cache2.AnalyticsBridge

/** Start-up and sync stages, reported to the analytics bridge. */
object AnalyticsTracker {

    @JvmStatic
    fun logStart() = AnalyticsBridge.reportStage("session_start")

    @JvmStatic
    fun logSkip() = AnalyticsBridge.reportStage("session_skip")

    @JvmStatic
    fun logShown() = AnalyticsBridge.reportStage("session_shown")

    @JvmStatic
    fun logCancel() = AnalyticsBridge.reportStage("session_cancel")

    @JvmStatic
    fun logRequestComplete() = AnalyticsBridge.reportStage("sync_complete")

    @JvmStatic
    fun logStatusChange() = AnalyticsBridge.reportStage("sync_status")

    @JvmStatic
    fun logFailure(message: String, detail: String) =
        AnalyticsBridge.log("sync_failure", mapOf("message" to message, "detail" to detail))

    @JvmStatic
    fun logKeyValue(message: String, detail: String) =
        AnalyticsBridge.log("sync_value", mapOf("message" to message, "detail" to detail))
}
