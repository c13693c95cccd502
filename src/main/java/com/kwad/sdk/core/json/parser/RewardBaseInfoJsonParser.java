/*
 * Converts a RewardBaseInfo to and from a JSONObject for the JsonConverter interface, reading one
 * long and one int field and writing each back only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.data.RewardBaseInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardBaseInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any JsonModel that is not a RewardBaseInfo.
        parseFields((RewardBaseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((RewardBaseInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardBaseInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric key, so an earlier value is
        // overwritten rather than kept.
        info.longValue = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 128));
        info.intValue = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 202));
    }

    private static JSONObject toJson(RewardBaseInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero field adds no key, and parseFields reads an absent key as 0.
        if (info.longValue != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 234), info.longValue);
        }
        if (info.intValue != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 2), info.intValue);
        }
        return jsonObject;
    }
}
