package com.stats;

import java.util.HashMap;
import java.util.Map;

import app.cache2.AnalyticsBridge;

/** Reports a stats event with its parameters to the app's analytics log. */
public final class StatsReporter {
    private StatsReporter() {
    }

    public static void reportEvent(String event, HashMap<String, ?> params) {
        Map<String, Object> values = new HashMap<>();
        if (params != null) values.putAll(params);
        AnalyticsBridge.INSTANCE.log(event, values);
    }
}
