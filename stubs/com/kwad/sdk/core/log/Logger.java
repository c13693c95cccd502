// Stand-in for the Kuaishou ad SDK's static logger under another name (outside code): LogManager.
package com.kwad.sdk.core.log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        LogManager.d(tag, message);
    }

    public static void debug(String tag, String message) {
        LogManager.d(tag, message);
    }

    public static void log(String tag, String message) {
        LogManager.d(tag, message);
    }
}
