/*
 * Converts an AdInfo.AdFeedInfo to and from JSON through the JsonConverter casts. It reads two int
 * settings and writes each one back only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((AdInfo.AdFeedInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.AdFeedInfo) model, json);
    }

    private static void fillFromJson(AdInfo.AdFeedInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, so an absent key leaves the field at
        // 0.
        item.videoSoundType = json.optInt(Decryptor.decrypt(new byte[0], 199));
        item.videoAutoPlayType = json.optInt(StringDecoder.decode(new byte[0], 20));
    }

    private static JSONObject buildJson(AdInfo.AdFeedInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped on output, and parsing that JSON again restores 0 through optInt's
        // default, so a value of 0 survives a round trip.
        if (item.videoSoundType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 116), item.videoSoundType);
        }
        if (item.videoAutoPlayType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 221), item.videoAutoPlayType);
        }
        return json;
    }
}
