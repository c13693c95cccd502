/*
 * Bridges reward-status data from a web page to a native callback. invoke parses the JSON string
 * into a RewardStatus and hands it to the callback on the UI thread. onDestroy clears the callback
 * so that later or still-pending deliveries are dropped.
 */
package com.kwad.components.ad.reward.state;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import app.crypto2.Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardDataJsHandler implements WebViewHandler {
    private RewardCallback callback;

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt(new byte[]{}, 216);
    }

    @Override
    public final void onDestroy() {
        // A task that is already queued checks for null, so clearing the callback here stops
        // delivery after destroy.
        this.callback = null;
    }

    public RewardDataJsHandler(RewardCallback rewardCallback) {
        this.callback = rewardCallback;
    }

    @Override
    public final void invoke(String data, @NonNull ResponseCallback responseCallback) {
        try {
            final RewardStatus rewardStatus = new RewardStatus();
            rewardStatus.parseJson(new JSONObject(data));
            // Parsing happens on the calling thread; only the callback runs on the UI thread.
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    if (RewardDataJsHandler.this.callback != null) {
                        RewardDataJsHandler.this.callback.onRewardStatusChanged(rewardStatus);
                    }
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is only logged: no callback fires, and responseCallback is never
            // answered.
            LogManager.printStackTraceOnly(e);
        }
    }
}
