/*
 * Maps an AdMatrixInfo.RewardVideoTaskInfo to and from a JSONObject. The JsonConverter methods
 * cast the model and delegate to a private static reader and writer, and every key and integer
 * default comes from a Decryptor or StringDecoder call. The model carries one optional string and
 * four integers, each of which has a decoded default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardVideoTaskParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Any model that is not a RewardVideoTaskInfo makes this cast throw ClassCastException.
        readInfo((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RewardVideoTaskInfo) jsonModel, json);
    }

    /**
     * Returns with the model untouched when json is null; a JSON null templateId, which optString
     * yields as "null", is stored as an empty string.
     */
    private static void readInfo(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardVideoTaskInfo.templateId = json.optString(Decryptor.decrypt(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each default string goes through new Integer, so non-numeric text would throw
        // NumberFormatException here; the default is used only when the key is missing or cannot
        // be read as an int.
        rewardVideoTaskInfo.showTime = json.optInt(Decryptor.decrypt(new byte[]{}, 89), new Integer(Decryptor.decrypt(new byte[]{}, 165)).intValue());
        rewardVideoTaskInfo.duration = json.optInt(Decryptor.decrypt(new byte[]{}, 248), new Integer(StringDecoder.decode(new byte[]{}, 158)).intValue());
        rewardVideoTaskInfo.taskType = json.optInt(StringDecoder.decode(new byte[]{}, 38), new Integer(StringDecoder.decode(new byte[]{}, 199)).intValue());
        rewardVideoTaskInfo.thresholdTime = json.optInt(StringDecoder.decode(new byte[]{}, 160), new Integer(StringDecoder.decode(new byte[]{}, 118)).intValue());
    }

    private static JSONObject buildJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only templateId is conditional; the four integers are always written, zero included, so
        // the output always carries those keys.
        if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), rewardVideoTaskInfo.templateId);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 100), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 82), rewardVideoTaskInfo.thresholdTime);
        return json;
    }
}
