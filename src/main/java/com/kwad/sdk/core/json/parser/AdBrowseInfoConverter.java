/*
 * Maps an ad-browse settings model to and from a JSONObject holding two integers and one text
 * field. The public entry points cast the generic model and hand it to static helpers, so only
 * this model type is accepted. Reading overwrites every field from the object: missing numbers
 * become 0 and missing text becomes empty. Writing leaves out zero numbers and empty text, so a
 * default model produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdBrowseInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a different model type is passed, before any field
        // is touched.
        parseFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            adBrowseInfo.enableAdBrowse = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 0));
            adBrowseInfo.adBrowseDuration = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 85));
            adBrowseInfo.rewardDescription = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 139));
            // optString returns the text "null" for a JSON null value, so this resets it to empty
            // and the field never holds that literal.
            if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
                adBrowseInfo.rewardDescription = "";
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a fresh object, so callers may pass null and must use the
            // returned object.
            jSONObject = new JSONObject();
        }
        int i = adBrowseInfo.enableAdBrowse;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 223), i);
        }
        int i2 = adBrowseInfo.adBrowseDuration;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 25), i2);
        }
        String str = adBrowseInfo.rewardDescription;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 60), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }
}
