// Stand-in for the Kuaishou ad SDK's static logger under its short name (outside code): LogManager.
package com.kwad.sdk.core.log;

public final class c {
    private c() {
    }

    public static void d(String tag, String message) {
        LogManager.d(tag, message);
    }

    public static void e(String tag, String message) {
        LogManager.e(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        LogManager.printStackTraceOnly(throwable);
    }
}
