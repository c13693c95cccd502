/*
 * Converts a map model holding two TemplateConfig entries to and from JSON, each under its own
 * key. Parsing creates both configs anew and lets each read its own sub-object. Writing hands both
 * to JsonUtils.putModel with no emptiness check.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TemplateConfigMapConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    private static void parseFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Each config is assigned to the map before parsing, so both fields are set after any
            // non-null input even when their sub-objects are absent.
            TemplateConfig templateConfig = new TemplateConfig();
            templateConfigMap.couponOpenConfig = templateConfig;
            // optJSONObject returns null when the key is missing or not an object, and that null
            // is passed straight to the nested parseJson.
            templateConfig.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 210)));
            TemplateConfig templateConfig2 = new TemplateConfig();
            templateConfigMap.couponInfoConfig = templateConfig2;
            templateConfig2.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 58)));
        }
    }

    private static JSONObject writeFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both entries are written unconditionally; how a null config is handled is left to
        // JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 209), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 41), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }
}
