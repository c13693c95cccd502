/*
 * Converts an AdMatrixInfo.RewardWebTaskCloseInfo to and from a JSONObject using decoded keys,
 * with the JsonConverter methods casting the model before delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardWebTaskCloseParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Any model that is not a RewardWebTaskCloseInfo makes this cast throw ClassCastException.
        readInfo((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, json);
    }

    private static void readInfo(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string, and a JSON null comes back from optString as
        // "null", which is mapped to empty.
        rewardWebTaskCloseInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
        }
        // A missing or non-numeric value reads as 0.
        rewardWebTaskCloseInfo.webConfirmCardType = json.optInt(Decryptor.decrypt(new byte[]{}, 54));
    }

    private static JSONObject buildJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 188), rewardWebTaskCloseInfo.templateId);
        }
        // Zero is treated as unset and no key is written, matching the 0 that the reader yields
        // for a missing value.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return json;
    }
}
