/*
 * Converts a RewardInfo's duration, held as a long, and its watchSeconds, held as an int, to and
 * from a JSONObject. The JsonConverter methods cast the model and hand it to a static fill or
 * build helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * {@link RewardInfo}
 */
public final class RewardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((RewardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((RewardInfo) jsonModel, json);
    }

    private static void fillFromJson(RewardInfo rewardInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        // duration is read with optLong and watchSeconds with optInt. Both fall back to 0 when the
        // key is missing, and a null json leaves both fields unchanged.
        rewardInfo.duration = json.optLong(Decryptor.decrypt(new byte[0], 165));
        rewardInfo.watchSeconds = json.optInt(Decryptor.decrypt(new byte[0], 34));
    }

    private static JSONObject buildJson(RewardInfo rewardInfo, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Each value is written only if non-zero. For example, duration 0 with watchSeconds 30
        // puts just the watchSeconds key.
        if (rewardInfo.duration != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 232), rewardInfo.duration);
        }
        if (rewardInfo.watchSeconds != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 105), rewardInfo.watchSeconds);
        }
        return result;
    }
}
