/*
 * Converts an AdGlobalConfigInfo to and from a JSONObject for the generic JsonConverter interface:
 * the two public overrides cast the JsonModel and delegate to private static helpers. Parsing
 * reads one int, one boolean and three nested objects, each nested object newly created and filled
 * through its own parseJson. Serialising writes the scalars only when they differ from their
 * defaults and passes the nested models to JsonUtils.putModel. Every key is produced at run time
 * by a decoding call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdGlobalConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if this converter is handed a model of another type.
        parseJson((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        // A null source returns early, so the model keeps whatever values it already had.
        if (jSONObject == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 123));
        // A new nested instance is made on each parse, dropping earlier values; if the key is
        // missing, optJSONObject returns null and that null is what the nested parseJson receives.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 102)));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 122)));
        adGlobalConfigInfo.uaidEnable = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 75));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 17)));
    }

    private static JSONObject toJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        // Passing an existing object merges these fields into it; null gets a fresh one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int neoPageType = adGlobalConfigInfo.neoPageType;
        // Zero, which optInt also returns for a missing key, is left out of the output.
        if (neoPageType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 4), neoPageType);
        }
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 137), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 35), adGlobalConfigInfo.cycleAggregationInfo);
        boolean uaidEnable = adGlobalConfigInfo.uaidEnable;
        // Only true is written; false is omitted, the same value optBoolean gives for a missing
        // key.
        if (uaidEnable) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 65), uaidEnable);
        }
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 8), adGlobalConfigInfo.adVideoPreCacheConfig);
        return jSONObject;
    }
}
