/*
 * Converts an AdInfo.AdMaterialInfo model to and from JSON: material type, a video voice flag, a
 * list of MaterialFeature items and a derivative material type. Reading fills the scalars with opt
 * accessors and parsed fallbacks, and builds the feature list by letting each MaterialFeature
 * parse its own array element. Writing passes the list object itself to JsonUtils.putValue. It
 * writes type and voice flag unconditionally, so both survive a round trip even when 0 or false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonParse;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
    }

    private static void parseItemFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adMaterialInfo.materialType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 161), new Integer(Decryptor.decrypt2(new byte[]{}, 42)).intValue());
            // new Boolean(String) gives true only for the text "true", ignoring case, so any other
            // decoded fallback becomes false; new Integer on the line above throws
            // NumberFormatException on non-numeric text.
            adMaterialInfo.videoVoice = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 55), new Boolean(StringDecoder.decode(new byte[]{}, 63)).booleanValue());
            // The list is replaced on every non-null read, so a missing array leaves it empty
            // rather than holding earlier features.
            adMaterialInfo.materialFeatureList = new ArrayList();
            JSONArray jsonArray = jsonObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 232));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    BaseJsonParse materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                    materialFeature.parseJson(jsonArray.optJSONObject(i));
                    ((List) adMaterialInfo.materialFeatureList).add(materialFeature);
                }
            }
            adMaterialInfo.derivativeMaterialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 99));
        }
    }

    private static JSONObject buildItemJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 108), adMaterialInfo.materialType);
        JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 40), adMaterialInfo.videoVoice);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13), adMaterialInfo.materialFeatureList);
        // Zero means unset here, since it is what optInt gives for a missing key.
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 193), adMaterialInfo.derivativeMaterialType);
        }
        return jsonObject;
    }
}
