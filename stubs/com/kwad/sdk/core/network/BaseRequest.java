// Stand-in for the Kuaishou ad SDK's plain request base (outside code): a request with a JSON body that reports the
// faults it catches while building it.
package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;

public abstract class BaseRequest extends BaseBodyRequest {
    protected void reportSdkCaughtException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
