package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts a StatusInfo, with two int fields, two nested models and a list of AdStatusInfo, to and
 * from JSON. Reading builds fresh nested objects and lets each parse its own sub-object. Writing
 * emits the ints only when non-zero and hands the nested models and list to JsonUtils without
 * checks.
 */
public final class StatusInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any non-StatusInfo model fails at this cast with ClassCastException.
        readFields((StatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusInfo) jsonModel, jSONObject);
    }

    private static void readFields(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Returning on null keeps the existing nested objects and list; every later step
            // replaces them.
            return;
        }
        // code and type default to 0 when missing or non-numeric.
        statusInfo.code = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 38));
        statusInfo.type = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 106));
        // A new SplashAdInfo is created even when the key is absent, so the field is non-null
        // after any non-null read; its parseJson receives whatever optJSONObject returned,
        // possibly null.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 104)));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 241)));
        // The list is reset first, so entries from a previous read never accumulate.
        statusInfo.adInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 152));
        if (optJSONArray != null) {
            // Each element is parsed through AdStatusInfo.parseJson and added even if it is not an
            // object, keeping list length equal to array length.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdStatusInfo adStatusInfo = new AdStatusInfo();
                adStatusInfo.parseJson(optJSONArray.optJSONObject(i));
                statusInfo.adInfoList.add(adStatusInfo);
            }
        }
    }

    private static JSONObject writeFields(StatusInfo statusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Non-zero checks drop default ints, so a StatusInfo with code 0 omits that key.
        if (statusInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), statusInfo.code);
        }
        if (statusInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 241), statusInfo.type);
        }
        // The nested models and list are always passed on; whether null values are written depends
        // on JsonUtils.
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 200), statusInfo.splashAdInfo);
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 173), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 197), statusInfo.adInfoList);
        return jSONObject;
    }
}
