package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Converts a StyleComponentInfo holding two ComponentTemplateInfo sub-models and a boolean flag.
 * Reading allocates both sub-models and has each parse its own sub-object. Writing passes both to
 * JsonUtils.putModel and writes the flag only when it is true.
 */
public final class StyleComponentInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast fails with ClassCastException for any other model type.
        readFields((AdMatrixInfo.StyleComponentInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.StyleComponentInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null source leaves the existing card infos and flag as they were.
            return;
        }
        // Both card infos are created even when their keys are missing, so neither is null after a
        // non-null read.
        styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.playCardInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 125)));
        styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.endCardInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 146)));
        // optBoolean gives false for a missing key, matching the write side, which omits false.
        styleComponentInfo.styleComponentFlag = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 64));
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The card infos are passed on regardless of their contents.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 200), styleComponentInfo.playCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 125), styleComponentInfo.endCardInfo);
        // Only true is written. A false flag and an absent key therefore read back identically.
        if (styleComponentInfo.styleComponentFlag) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), styleComponentInfo.styleComponentFlag);
        }
        return jSONObject;
    }
}
