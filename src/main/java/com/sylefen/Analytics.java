package com.sylefen;

import java.util.Collections;

import app.cache2.AnalyticsBridge;

/** Event reporting of the consent pages; hands the events on to the app's analytics bridge. */
public final class Analytics {

    private Analytics() {
    }

    public static void onEvent(String event) {
        AnalyticsBridge.INSTANCE.log(event, Collections.<String, String>emptyMap());
    }
}
