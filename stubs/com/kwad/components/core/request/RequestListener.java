// Stand-in for the Kuaishou ad SDK's listener of one ad request (outside code): told when the request starts, and
// hands the network's answer back to the request's own listeners.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.network.NetRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

public class RequestListener implements com.kwad.sdk.core.network.RequestListener {
    private final AdRequest adRequest;

    public RequestListener() {
        this(null);
    }

    public RequestListener(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void onRequestStart() {
    }

    @Override
    public void onSuccess(@NonNull NetRequest request, @NonNull BaseResultData result) {
        if (adRequest != null) {
            AdRequest.notifyResult(adRequest, (AdResultData) result, false);
        }
    }

    @Override
    public void onError(@NonNull NetRequest request, int errorCode, String errorMsg) {
        if (adRequest != null) {
            AdRequest.notifyError(adRequest, errorCode, errorMsg);
        }
    }
}
