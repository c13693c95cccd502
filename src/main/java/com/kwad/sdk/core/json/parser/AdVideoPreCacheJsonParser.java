/*
 * Converts an AdVideoPreCacheConfig, which holds a pre-cache size and a continue-loading flag, to
 * and from JSON through the casting JsonConverter methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdVideoPreCacheJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdVideoPreCacheConfig) jsonModel, jSONObject);
    }

    private static void readFromJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // If the size key is missing or not numeric, the fallback is the decoded default text
            // parsed as an Integer. That parse runs on every read and throws NumberFormatException
            // if the text is not an integer.
            adVideoPreCacheConfig.adVideoPreCacheSize = jSONObject.optInt(Decryptor.decrypt(new byte[0], 156), new Integer(Decryptor.decrypt(new byte[0], 81)).intValue());
            adVideoPreCacheConfig.continueLoadingAll = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 208));
        }
    }

    private static JSONObject writeToJson(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The size is written even when it is zero. The flag is written only when true, because
        // optBoolean already reads a missing key as false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 125), adVideoPreCacheConfig.adVideoPreCacheSize);
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 156), adVideoPreCacheConfig.continueLoadingAll);
        }
        return jSONObject;
    }
}
