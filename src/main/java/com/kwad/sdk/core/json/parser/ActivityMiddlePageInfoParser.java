/*
 * Maps an ActivityMiddlePageInfo model to and from a JSONObject through the JsonConverter
 * interface: each public method casts the generic JsonModel and hands off to a private static
 * helper that reads or writes the single showHeaderBar flag.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel subtype is passed in.
        parseFields((AdMatrixInfo.ActivityMiddlePageInfo)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.ActivityMiddlePageInfo)jsonModel, jSONObject);
    }
    
    private static void parseFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false when the key is absent or not a boolean, so a missing entry
        // leaves the flag false.
        activityMiddlePageInfo.showHeaderBar = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 26));
    }
    
    private static JSONObject toJsonFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written; a false flag produces no entry, and an absent key reads as false
        // through optBoolean.
        if (activityMiddlePageInfo.showHeaderBar) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 76), activityMiddlePageInfo.showHeaderBar);
        }
        return jSONObject;
    }
}
