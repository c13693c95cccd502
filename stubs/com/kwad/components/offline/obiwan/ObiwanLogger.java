// Stand-in for the Kuaishou ad SDK's log-component logger (outside code): a sink of the SDK's log that writes to the
// log component.
package com.kwad.components.offline.obiwan;

import com.kwad.sdk.core.log.api.Logger2;

public class ObiwanLogger implements Logger2 {
    private final Logger2 log;

    public ObiwanLogger(Logger2 log) {
        this.log = log;
    }

    @Override
    public void d(String tag, String message) {
        log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        log.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        log.i(tag, message);
    }

    @Override
    public void v(String tag, String message) {
        log.v(tag, message);
    }

    @Override
    public void v(String tag, String message, boolean force) {
        log.v(tag, message, force);
    }

    @Override
    public void w(String tag, String message) {
        log.w(tag, message);
    }

    @Override
    public void w(String tag, String message, boolean force) {
        log.w(tag, message, force);
    }

    @Override
    public void printStackTraceOnly(Throwable throwable) {
        log.printStackTraceOnly(throwable);
    }
}
