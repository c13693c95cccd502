// Stand-in for the Kuaishou ad SDK's logger interface (outside code): one sink of the SDK's log lines.
package com.kwad.sdk.core.log.api;

public interface Logger2 {
    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);

    void v(String tag, String message);

    void v(String tag, String message, boolean force);

    void w(String tag, String message);

    void w(String tag, String message, boolean force);

    void printStackTraceOnly(Throwable throwable);
}
