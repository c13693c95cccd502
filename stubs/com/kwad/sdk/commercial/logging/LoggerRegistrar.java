// Stand-in for the Kuaishou ad SDK's registration of its commercial log sink (outside code): adds to LogManager a
// logger that puts the SDK's warnings and errors into the commercial log.
package com.kwad.sdk.commercial.logging;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.log.api.Logger2;

public final class LoggerRegistrar {
    private static final Logger2 SINK = new Logger2() {
        @Override
        public void d(String tag, String message) {
        }

        @Override
        public void e(String tag, String message) {
            submit("error", tag, message);
        }

        @Override
        public void i(String tag, String message) {
        }

        @Override
        public void v(String tag, String message) {
        }

        @Override
        public void v(String tag, String message, boolean force) {
        }

        @Override
        public void w(String tag, String message) {
            submit("warn", tag, message);
        }

        @Override
        public void w(String tag, String message, boolean force) {
            submit("warn", tag, message);
        }

        @Override
        public void printStackTraceOnly(Throwable throwable) {
        }
    };

    private LoggerRegistrar() {
    }

    public static void register() {
        LogManager.addLogger(SINK);
    }

    private static void submit(String level, String tag, String message) {
        CommercialLogger.submit(CommercialEventBuilder.create().setCategory("sdk_log").setTags(level, tag)
                .addParam("message", message));
    }
}
