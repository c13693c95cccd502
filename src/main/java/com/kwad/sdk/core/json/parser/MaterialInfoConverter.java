/*
 * Reads and writes the three fields of a FeedPageInfo.MaterialInfo against a flat JSONObject.
 * Parsing gives defaults of 0, "" and 0 for absent keys, and serializing skips any field still at
 * those defaults, so the output carries only values that were set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MaterialInfoConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMaterialInfo((FeedPageInfo.MaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMaterialInfo((FeedPageInfo.MaterialInfo) jsonModel, json);
    }

    private static void parseMaterialInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject jSONObject) {
        // A null object leaves the model as it was rather than resetting its fields.
        if (jSONObject == null) {
            return;
        }
        materialInfo.materialType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{},149));
        materialInfo.materialUrl = jSONObject.optString(Decryptor.decrypt2(new byte[]{},20));
        // optString turns a JSON null into the text "null", so {"key": null} would otherwise store
        // "null"; it is mapped back to empty.
        if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
            materialInfo.materialUrl = "";
        }
        materialInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{},61));
    }

    private static JSONObject toMaterialInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target object a new one is built; otherwise the fields are added into the
            // caller's object, which is also the one returned.
            jSONObject = new JSONObject();
        }
        if (materialInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},253), materialInfo.materialType);
        }
        String str = materialInfo.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},2), materialInfo.materialUrl);
        }
        if (materialInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},5), materialInfo.creativeId);
        }
        return jSONObject;
    }
}
