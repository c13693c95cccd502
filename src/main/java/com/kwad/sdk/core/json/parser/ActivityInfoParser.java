/*
 * Converts an ActivityInfo model to and from a JSONObject holding two integer fields. parseJson
 * and toJson only cast the generic model and delegate to the static fill methods, so passing any
 * other JsonModel type fails with ClassCastException. Reading leaves the model as it is when the
 * JSON is null. Writing fills the caller's object, or a new one when none is given, and returns
 * it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((ActivityInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((ActivityInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for an absent or non-numeric key, so a missing field and an explicit 0
        // read the same.
        activityInfo.actTypeId = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 204));
        activityInfo.sceneTypeId = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 38));
    }

    private static JSONObject fillToJson(ActivityInfo activityInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and omitted, which still reads back as 0 on the next parse.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 65), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), activityInfo.sceneTypeId);
        }
        return jSONObject;
    }
}
