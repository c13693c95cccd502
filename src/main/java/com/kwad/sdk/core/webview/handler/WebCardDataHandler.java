/*
 * Handles a bridge call that asks for card data. The JSON argument is parsed into a BridgeRequest
 * holding a url, method and params, then sent through WebCardDataRequest. The response or error is
 * forwarded to the callback saved at invoke time. That callback field is shared by invoke, the
 * asynchronous result and onDestroy. Clearing it on destroy drops results that arrive later. Only
 * the latest callback is kept, so the results of earlier unfinished requests also go to the newest
 * one.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.request.WebCardDataRequest;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;

import app.crypto2.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebCardDataHandler implements WebViewHandler {
    /**
     * Read when a result arrives, not captured per request, so a later invoke or onDestroy changes
     * where pending results go.
     */
    private ResponseCallback callback;

    @KsJson
    public static final class BridgeRequest extends BaseJsonModel implements JsonModel {
        public String method;
        public String params;
        public String url;
    }

    private void fetchData(BridgeRequest bridgeRequest) {
        new WebCardDataRequest().request(bridgeRequest, new WebCardDataRequest.DataCallback() {
            @Override // com.kwad.sdk.core.webview.request.WebCardDataRequest.DataCallback
            public final void onSuccess(@NonNull WebCardGetDataResponse webCardGetDataResponse) {
                // The null check drops the result if onDestroy ran before the request finished.
                if (WebCardDataHandler.this.callback != null) {
                    WebCardDataHandler.this.callback.onSuccess(webCardGetDataResponse);
                }
            }

            @Override // com.kwad.sdk.core.webview.request.WebCardDataRequest.DataCallback
            public final void onError(int i, String str) {
                if (WebCardDataHandler.this.callback != null) {
                    WebCardDataHandler.this.callback.onError(i, str);
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    @NonNull
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 161);
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        // Saved before parsing so the error branch below can also reply through it.
        this.callback = responseCallback;
        BridgeRequest bridgeRequest = new BridgeRequest();
        try {
            // Malformed JSON throws here, which skips fetchData and makes the catch reply with
            // code -1.
            bridgeRequest.parseJson(new JSONObject(str));
            fetchData(bridgeRequest);
        } catch (JSONException e) {
            ResponseCallback responseCallback2 = this.callback;
            if (responseCallback2 != null) {
                responseCallback2.onError(-1, TextDecoder.decode(new byte[]{}, 222));
            }
            LogManager.printStackTraceOnly(e);
        }
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void onDestroy() {
        this.callback = null;
    }
}
