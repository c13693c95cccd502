package com.analytics

import app.cache2.AnalyticsBridge

/** Tracks an event with its data in the app's analytics log. */
object AnalyticsTracker {

    @JvmStatic
    fun trackEvent(event: String, data: Map<String, Any?>) = AnalyticsBridge.log(event, data)
}
