// Stand-in for the Kuaishou ad SDK's ad-log sender (outside code): sends the retries the retry manager still holds,
// each posted to its URL; one that fails again goes back to the retry manager.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.retry.RetryManager;
import com.kwad.sdk.core.adlog.retry.RetryTask;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.core.threads.GlobalThreadPools;

public final class AdLogSender {
    private AdLogSender() {
    }

    public static void sendAll() {
        RetryTask task;
        while ((task = RetryManager.getInstance().nextRetryTask()) != null) {
            final RetryTask retry = task;
            GlobalThreadPools.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    HttpResponse response = HttpRequester.doPost(retry.url, null, retry.params);
                    if (response.httpCode != 200) {
                        RetryManager.getInstance().enqueue(retry, retry.url, retry.params, retry.payload, retry.sendType, retry.reportTag);
                    }
                }
            });
        }
    }
}
