/*
 * Converts AdStyleInfo.PlayDetailInfo.DetailCommonInfo, three int settings, to and from org.json.
 * Each value is read with optInt, so a missing or non-numeric key becomes 0. Each value is written
 * only when it is non-zero, so a round trip keeps the same numbers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DetailCommonInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        fromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonObject, json);
    }

    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo jsonObject, JSONObject json) {
        // A null source leaves the model untouched.
        if (json == null) {
            return;
        }
        // optInt truncates a fractional value such as 2.7 to 2.
        jsonObject.middleEndcardShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 22));
        jsonObject.rewardFullClickSwitch = json.optInt(
                Decryptor.decrypt2(new byte[]{}, 134));
        jsonObject.rewardInteractionType = json.optInt(StringDecoder.decode(new byte[]{}, 96));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo jsonObject, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero is not written; for example a model with values 5, 0 and 1 produces a JSON object
        // with two keys.
        if (jsonObject.middleEndcardShowTime !=
                0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77),
                    jsonObject.middleEndcardShowTime);
        }
        if (jsonObject.rewardFullClickSwitch !=
                0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 118),
                    jsonObject.rewardFullClickSwitch);
        }
        if (jsonObject.rewardInteractionType !=
                0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 220),
                    jsonObject.rewardInteractionType);
        }
        return json;
    }
}
