/*
 * Lets page script subscribe to creative id changes. invoke stores the callback and registers the
 * listener with AdActionLauncher. Each later change is wrapped in a CreativeIdParams and delivered
 * to the stored callback on the UI thread. onDestroy unregisters the listener. Only the most
 * recent callback is kept, so a second invoke replaces the first.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CreativeIdHandler extends BaseTkHandler {
    // Forwards creative id changes to the JS side on the UI thread.
    public CreativeIdListener creativeListener = new CreativeIdListener() {
        @Override
        public final void onCreativeIdChanged(final long creativeId) {
            // A change that arrives before invoke has stored a callback is dropped, not queued.
            if (CreativeIdHandler.this.callback != null) {
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        CreativeIdParams creativeIdParams = new CreativeIdParams();
                        creativeIdParams.creativeId = creativeId;
                        CreativeIdHandler.this.callback.onSuccess(creativeIdParams);
                    }
                });
            }
        }
    };

    private ResponseCallback callback;

    public interface CreativeIdListener {
        void onCreativeIdChanged(long creativeId);
    }

    public static final class CreativeIdParams implements JsonModel {

        public long creativeId;

        private CreativeIdParams() {
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            // The id is written under a single decoded key. parseJson is empty, so this type only
            // travels from native code to script.
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 169), this.creativeId);
            return jSONObject;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 91);
    }

    @Override
    public final void onDestroy() {
        AdActionLauncher.removeCreativeIdListener(this.creativeListener);
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        // The callback is stored before the listener is registered, so a change fired right after
        // registration finds a non-null callback instead of being dropped.
        this.callback = responseCallback;
        AdActionLauncher.addCreativeIdListener(this.creativeListener);
    }
}
