package com.adapter.kuaishou;

/** Starts the analytics bridge once, when {@link analytics.event.EventManager} starts. */
public final class AnalyticsBridge {
    private static volatile boolean initialized;

    private AnalyticsBridge() {
    }

    public static synchronized void initialize() {
        initialized = true;
    }
}
