// Stand-in for the Kuaishou ad SDK's guarded runnable (outside code): runs doTask() and reports what it throws
// instead of letting it reach the thread.
package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

public abstract class BackgroundTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
