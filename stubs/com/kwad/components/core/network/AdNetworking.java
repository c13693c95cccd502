// Stand-in for the Kuaishou ad SDK's ad-request sender (outside code): on a worker thread it builds the request,
// posts its JSON body to its URL (HttpRequester), parses a 200 answer and tells the listener; any other answer or a
// failure is an error. The ad server is not rebuilt (see ApiUrls), so without a host every request ends in an error.
package com.kwad.components.core.network;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.BaseRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.network.NetRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;

public abstract class AdNetworking {
    protected final ImpInfo impInfo;

    protected AdNetworking(ImpInfo impInfo) {
        this.impInfo = impInfo;
    }

    @NonNull
    public abstract NetRequest createRequest();

    @NonNull
    public BaseRequest buildRequest() {
        return new BaseRequest(impInfo, null, false, null);
    }

    @NonNull
    public BaseResultData parseData(String json) throws Exception {
        return parseResponse(json);
    }

    @NonNull
    public AdResultData parseResponse(String json) throws Exception {
        return AdResultData.createFromResponseJson(json, impInfo == null ? null : impInfo.adScene);
    }

    public void request(@NonNull final RequestListener listener) {
        GlobalThreadPools.getRequestExecutor().submit(new Runnable() {
            @Override
            public void run() {
                send(listener);
            }
        });
    }

    private void send(RequestListener listener) {
        NetRequest request = createRequest();
        HttpResponse response = HttpRequester.doPost(request.getUrl(), request.getHeader(), request.getBody());
        if (response.httpCode != 200) {
            listener.onError(request, response.code == 0 ? NetError.NETWORK_ERROR.errorCode : response.code,
                    response.body == null ? NetError.NETWORK_ERROR.msg : response.body);
            return;
        }
        try {
            BaseResultData result = parseData(response.body);
            if (result.isResultOk()) {
                listener.onSuccess(request, result);
            } else {
                listener.onError(request, result.result, result.errorMsg);
            }
        } catch (Exception e) {
            listener.onError(request, NetError.UNKNOWN.errorCode, String.valueOf(e.getMessage()));
        }
    }
}
