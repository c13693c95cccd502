// Stand-in for the Kuaishou ad SDK's ad-load request (outside code): the impression asked for, with the listeners
// that hear when it starts and how it ended; built with AdRequest.Builder (AdLoadParams is its other name).
package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdResultListener;
import com.kwad.components.core.request.RequestInterceptor;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.sdk.core.network.NetError;
import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequest {
    public ImpInfo impInfo;
    public ImpInfo sceneInfo;
    public String requestExtra;
    private boolean preload;
    private RequestListener requestListener;
    private RequestStartListener startListener;
    private AdLoadListener loadListener;
    private AdResultListener resultListener;
    private RequestInterceptor requestInterceptor;
    private String strategyTag;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder setImpInfo(ImpInfo impInfo) {
            request.impInfo = impInfo;
            request.sceneInfo = impInfo;
            return this;
        }

        public Builder setPreload(boolean preload) {
            request.preload = preload;
            return this;
        }

        public Builder setFeatureEnabled(boolean enabled) {
            return setPreload(enabled);
        }

        public Builder setRequestListener(RequestListener listener) {
            request.requestListener = listener;
            return this;
        }

        public Builder setRequestStartListener(RequestStartListener listener) {
            request.startListener = listener;
            return this;
        }

        public Builder setLoadListener(AdLoadListener listener) {
            request.loadListener = listener;
            return this;
        }

        public Builder setResultListener(AdResultListener listener) {
            request.resultListener = listener;
            return this;
        }

        public Builder setRequestInterceptor(RequestInterceptor interceptor) {
            request.requestInterceptor = interceptor;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }

    public int getAdStyle() {
        return impInfo == null || impInfo.adScene == null ? 0 : impInfo.adScene.getAdStyle();
    }

    public long getPosId() {
        return impInfo == null ? 0L : impInfo.posId;
    }

    public int getAdNum() {
        return impInfo == null ? 0 : Math.max(1, impInfo.adNum);
    }

    public boolean isPreload() {
        return preload;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public String getReportParam() {
        return strategyTag;
    }

    public void setStrategyTag(String tag) {
        strategyTag = tag;
    }

    // Tells the request's listeners that it started.
    public static void notifyStart(AdRequest request) {
        if (request.requestListener != null) {
            request.requestListener.onRequestStart();
        }
        if (request.startListener != null) {
            request.startListener.onStartRequest();
        }
    }

    // Hands an answer to the request's listeners; an answer without ads is an error.
    public static void notifyResult(AdRequest request, AdResultData data, boolean fromCache) {
        if (data == null || data.isAdResultDataEmpty()) {
            notifyError(request, NetError.DATA_EMPTY.errorCode, NetError.DATA_EMPTY.msg);
            return;
        }
        if (request.loadListener != null) {
            request.loadListener.onSuccess(data, fromCache);
        }
        if (request.resultListener != null) {
            request.resultListener.onAdResult(data, fromCache);
        }
    }

    public static void notifyError(AdRequest request, int errorCode, String errorMsg) {
        if (request.loadListener != null) {
            request.loadListener.onError(errorCode, errorMsg);
        }
        if (request.resultListener != null) {
            request.resultListener.onError(errorCode, errorMsg);
        }
    }
}
