/*
 * Serializes the shake settings of AdMatrixInfo.ShakeInfo to and from JSON: two strings, two ints
 * and two booleans. Reading fills every field with an opt* default when its key is missing.
 * Writing emits only the fields that differ from those defaults, so an all-default ShakeInfo
 * becomes an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel shakeInfo, JSONObject shakeInfoJSONObject) {
        parseShakeInfo((AdMatrixInfo.ShakeInfo)shakeInfo, shakeInfoJSONObject);
    }

    private static void parseShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject shakeInfoObject) {
        if (shakeInfoObject == null) {
            return;
        }
        // A JSON null arrives from optString as the text "null"; the check below turns it into "",
        // and subtitle gets the same treatment.
        shakeInfo.title = shakeInfoObject.optString(Decryptor.decrypt(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = shakeInfoObject.optString(Decryptor.decrypt(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // Missing or non-numeric values read as 0 and missing booleans as false, so an empty
        // object leaves acceleration and componentIndex at 0 and clickDisabled and enable false.
        shakeInfo.acceleration = shakeInfoObject.optInt(StringDecoder.decode(new byte[]{}, 191));
        shakeInfo.clickDisabled = shakeInfoObject.optBoolean(StringDecoder.decode(new byte[]{}, 180));
        shakeInfo.componentIndex = shakeInfoObject.optInt(StringDecoder.decode(new byte[]{}, 101));
        shakeInfo.enable = shakeInfoObject.optBoolean(StringDecoder.decode(new byte[]{}, 165));
    }

    @Override
    public final JSONObject toJson(JsonModel shakeInfo, JSONObject shakeInfoJSONObject) {
        return toJsonShakeInfo((AdMatrixInfo.ShakeInfo)shakeInfo, shakeInfoJSONObject);
    }

    private static JSONObject toJsonShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject shakeInfoObject) {
        // A null target gets a fresh object; otherwise fields are added to the caller's object and
        // that same instance is returned.
        if (shakeInfoObject == null) {
            shakeInfoObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(shakeInfoObject, StringDecoder.decode(new byte[]{}, 220), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(shakeInfoObject, StringDecoder.decode(new byte[]{}, 226), shakeInfo.subtitle);
        }
        // Only non-zero ints and true booleans are written, so false flags and zero values look
        // the same as absent keys to whoever reads the result.
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(shakeInfoObject, StringDecoder.decode(new byte[]{}, 137), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(shakeInfoObject, StringDecoder.decode(new byte[]{}, 8), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(shakeInfoObject, Decryptor.decrypt(new byte[]{}, 102), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            JsonUtils.putValue(shakeInfoObject, StringDecoder.decode(new byte[]{}, 212), shakeInfo.enable);
        }
        return shakeInfoObject;
    }
}
