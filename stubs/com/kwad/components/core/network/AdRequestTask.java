// Stand-in for the Kuaishou ad SDK's ad-request sender under its other name (outside code): AdNetworking, whose
// request is made by createAdRequest().
package com.kwad.components.core.network;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.BaseRequest;
import com.kwad.components.core.request.model.ImpInfo;

public abstract class AdRequestTask extends AdNetworking {
    protected AdRequestTask(ImpInfo impInfo) {
        super(impInfo);
    }

    @NonNull
    public BaseRequest createAdRequest() {
        return buildRequest();
    }
}
