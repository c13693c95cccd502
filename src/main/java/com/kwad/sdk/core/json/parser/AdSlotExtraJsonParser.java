/*
 * Maps an ActivityRule to and from a JSON object with two string fields, activityName and
 * activityUrl. parseJson and toJson cast the generic JsonModel to ActivityRule, so any other model
 * type fails with a ClassCastException. Reading turns absent or JSON-null values into empty
 * strings, and writing leaves null or empty fields out.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.ActivityRule;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdSlotExtraJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((ActivityRule) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((ActivityRule) jsonModel, jSONObject);
    }

    private static void readFromJson(ActivityRule activityRule, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString gives "" for a missing key and the text "null" for a JSON null, so the
            // check below turns both into ""; an actual string "null" is cleared too.
            activityRule.activityName = jSONObject.optString(Decryptor.decrypt(new byte[0], 34));
            if (JSONObject.NULL.toString().equals(activityRule.activityName)) {
                activityRule.activityName = "";
            }
            activityRule.activityUrl = jSONObject.optString(Decryptor.decrypt(new byte[0], 81));
            if (JSONObject.NULL.toString().equals(activityRule.activityUrl)) {
                activityRule.activityUrl = "";
            }
        }
    }

    /**
     * Adds entries to the caller's object if one is given, otherwise to a new one; empty fields
     * are skipped, so reading the result back restores them as "".
     */
    private static JSONObject writeToJson(ActivityRule activityRule, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = activityRule.activityName;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 48), activityRule.activityName);
        }
        str = activityRule.activityUrl;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 156), activityRule.activityUrl);
        }
        return jSONObject;
    }
}
