/*
 * Converts the rewardTime integer of TachikomaRewardParams to and from JSON. parseJson and toJson
 * cast the model and hand off to the static fill methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaRewardParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((TachikomaRewardParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((TachikomaRewardParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(TachikomaRewardParams rewardParams, JSONObject jsonObject) {
        // With null JSON the existing rewardTime is kept rather than reset.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 for an absent or non-numeric key.
        rewardParams.rewardTime = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 39));
    }

    private static JSONObject fillToJson(TachikomaRewardParams rewardParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a nonzero time is written, and 0 is omitted and reads back as 0.
        if (rewardParams.rewardTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 226), rewardParams.rewardTime);
        }
        return jSONObject;
    }
}
