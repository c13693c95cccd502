/*
 * Web bridge handler that keeps the page's response callback from invoke and answers it later
 * through sendDefaultResult. invoke only stores the callback, and nothing is sent until
 * sendDefaultResult runs. After onDestroy the callback is cleared, so any later send is dropped.
 */
package com.kwad.components.ad.reward.state;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class RewardStatusJsHandler implements WebViewHandler {
    /**
     * Holds the callback from the most recent invoke; each invoke replaces the previous one.
     */
    private ResponseCallback callback;
    /**
     * Log tag made unique per instance by appending hashCode.
     */
    private String TAG = (Decryptor.decrypt(new byte[]{}, 126) + hashCode());

    @KsJson
    public static class StatusResult extends JsonModel {
        public String result;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 0);
    }

    private void sendResult(String value) {
        // An empty or null value, or a missing callback, makes the send a silent no-op.
        if (!TextUtils.isEmpty(value)) {
            ResponseCallback responseCallback = this.callback;
            if (responseCallback != null) {
                StatusResult statusResult = new StatusResult();
                statusResult.result = value;
                responseCallback.onSuccess(statusResult);
            }
        }
    }

    @Override
    public final void onDestroy() {
        LogManager.debug(this.TAG, Decryptor.decrypt(new byte[]{}, 186));
        this.callback = null;
    }

    /**
     * Sends a fixed result string through the stored callback; it reaches the page only if invoke
     * ran earlier and onDestroy has not run since.
     */
    public final void sendDefaultResult() {
        LogManager.debug(this.TAG, StringDecoder.decode(new byte[]{}, 125));
        sendResult(Decryptor.decrypt(new byte[]{}, 240));
    }

    public RewardStatusJsHandler() {
        LogManager.debug(this.TAG, Decryptor.decrypt(new byte[]{}, 238));
    }

    @Override
    public final void invoke(String data, @NonNull ResponseCallback responseCallback) {
        LogManager.debug(this.TAG, StringDecoder.decode(new byte[]{}, 197) + responseCallback);
        this.callback = responseCallback;
    }
}
