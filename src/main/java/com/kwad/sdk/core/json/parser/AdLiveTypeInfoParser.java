/*
 * Reads and writes the single integer actionbarCardType of an AdInfo.AdLiveTypeInfo through JSON.
 * Both converter methods cast the model and delegate to static helpers, and a null input object on
 * read leaves the field as it was.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdLiveTypeInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((AdInfo.AdLiveTypeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((AdInfo.AdLiveTypeInfo) jsonModel, jsonObject);
    }

    private static void parseItemFields(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt gives 0 when the key is missing or its value cannot be read as a number.
            adLiveTypeInfo.actionbarCardType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 149));
        }
    }

    private static JSONObject buildItemJson(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is not written, matching the 0 that reading gives for an absent
        // key.
        if (adLiveTypeInfo.actionbarCardType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 3), adLiveTypeInfo.actionbarCardType);
        }
        return jsonObject;
    }
}
