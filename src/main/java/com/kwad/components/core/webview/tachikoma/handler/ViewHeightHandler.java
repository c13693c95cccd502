/*
 * Answers script's request for a view height. invoke asks the HeightProvider supplied at
 * construction for a height, wraps it in a HeightResult and returns it through onSuccess.
 * HeightResult only serialises, writing the height under one decoded key.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ViewHeightHandler extends BaseTkHandler {

    private final HeightProvider heightProvider;

    public static final class HeightResult implements JsonModel {

        public int height;

        private HeightResult() {
        }

        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 112), this.height);
            return jSONObject;
        }
    }

    public interface HeightProvider {
        @MainThread
        int getHeight();
    }

    public ViewHeightHandler(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        HeightResult heightResult = new HeightResult();
        HeightProvider heightProvider = this.heightProvider;
        // With a null provider nothing is sent, neither success nor error.
        if (heightProvider != null) {
            heightResult.height = heightProvider.getHeight();
            responseCallback.onSuccess(heightResult);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decryptor.decrypt2(new byte[]{}, 186);
    }

    @Override
    public final void onDestroy() {
    }
}
