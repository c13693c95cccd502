/*
 * Copies the width and height integers of an AdInfo.MaterialSize between the model and a
 * JSONObject, one level deep with no nested models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MaterialSizeConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMaterialSize((AdInfo.MaterialSize) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMaterialSize((AdInfo.MaterialSize) jsonModel, json);
    }

    private static void parseMaterialSize(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, so an absent dimension reads as 0.
        materialSize.width = jSONObject.optInt(StringDecoder.decode(new byte[]{},238));
        materialSize.height = jSONObject.optInt(StringDecoder.decode(new byte[]{},103));
    }

    private static JSONObject toMaterialSize(AdInfo.MaterialSize materialSize, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero dimensions are left out; for example a 640 by 0 size writes only the width, and a
        // reader using optInt gets 0 for the missing height.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},144), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},99), materialSize.height);
        }
        return jSONObject;
    }
}
