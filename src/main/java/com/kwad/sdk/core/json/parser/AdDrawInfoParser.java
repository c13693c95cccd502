/*
 * Converts an AdInfo.AdDrawInfo to and from JSON. parseJson and toJson cast the JsonModel and hand
 * it to static helpers. Parsing reads a sound-type int and a nested live-type object. Building
 * writes the int only when it is nonzero, and every call passes the nested model to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        // The cast throws ClassCastException if obj is not an AdDrawInfo.
        fillFromJson((AdInfo.AdDrawInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.AdDrawInfo) model, json);
    }

    private static void fillFromJson(AdInfo.AdDrawInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.videoSoundType = json.optInt(StringDecoder.decode(new byte[0], 73));
        // A fresh AdLiveTypeInfo replaces any earlier one before parsing, even when optJSONObject
        // yields null for a missing nested object.
        item.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        item.liveTypeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 216)));
    }

    private static JSONObject buildJson(AdInfo.AdDrawInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (item.videoSoundType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 50), item.videoSoundType);
        }
        JsonUtils.putModel(json, Decryptor.decrypt(new byte[0], 141), item.liveTypeInfo);
        return json;
    }
}
