package app.sdk.core.stats.report

import app.cache2.AnalyticsBridge

/** Reports an ad event, with or without its parameters, to the app's analytics log. */
object StatsReporter {

    @JvmStatic
    fun report(event: String, params: Map<String, String>) = AnalyticsBridge.log(event, params)

    @JvmStatic
    fun reportEvent(event: String) = AnalyticsBridge.log(event)
}
