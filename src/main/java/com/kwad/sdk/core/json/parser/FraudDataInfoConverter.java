/*
 * Converts the nested FraudDataInfo of RewardFraudVerifyRespInfo, a boolean fraud flag and an int
 * code, to and from a JSONObject. Both directions go through the cast in parseJson or toJson to
 * the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class FraudDataInfoConverter
        implements JsonConverter {
    private static void readFraudData(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or the value is not a boolean or the
        // strings "true"/"false". A null object skips both reads.
        fraudDataInfo.fraud = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 177));
        fraudDataInfo.code = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 160));
    }

    private static JSONObject writeFraudData(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // false is never written, so only a flagged result adds the fraud key. A code of 0 is
        // likewise omitted, so fraud false with code 0 yields an empty object.
        if (fraudDataInfo.fraud) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 231), fraudDataInfo.fraud);
        }
        if (fraudDataInfo.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), fraudDataInfo.code);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFraudData((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFraudData((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, jSONObject);
    }
}
