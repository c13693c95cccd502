/*
 * Reads and writes the show record of an AdCommonInfo, its last show time as a long and its show
 * count as an int, to and from a JSONObject. The public converter methods cast the model and
 * delegate to private static helpers; parsing returns early on a null object, while serializing
 * creates a new object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.install.record.model.AdCommonInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdCommonInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdCommonInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdCommonInfo) jsonModel, jSONObject);
    }

    /**
     * A null source leaves the existing field values untouched instead of resetting them.
     */
    private static void parseFields(AdCommonInfo adCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt fall back to 0 for a missing or non-numeric key.
        adCommonInfo.lastShowTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 111));
        adCommonInfo.showCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 55));
    }

    private static JSONObject toJsonFields(AdCommonInfo adCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are skipped, so a fresh record serializes to an empty object, and an absent
        // key reads as 0 through optLong and optInt.
        if (adCommonInfo.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 128), adCommonInfo.lastShowTime);
        }
        if (adCommonInfo.showCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 202), adCommonInfo.showCount);
        }
        return jSONObject;
    }
}
