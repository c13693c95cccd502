// Stand-in for the Kuaishou ad SDK's static exception collector (outside code): passes an exception on to the
// SDK's exception service.
package com.kwad.sdk.service;

public final class ExceptionCollector {
    private ExceptionCollector() {
    }

    public static void gatherException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
