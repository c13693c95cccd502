// Stand-in for the Kuaishou ad SDK's reporter of caught exceptions (outside code): passes the exception on to the
// SDK's exception service.
package com.kwad.components.core.report;

import com.kwad.sdk.service.ServiceProvider;

public final class ExceptionReporter {
    public static void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
