/*
 * Converts fraud-verification data to and from JSON by delegating to a nested fraud-info model
 * stored under one key. Parsing always builds a new nested model and lets it read its own
 * sub-object. Writing passes the current nested model to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jshandler.FraudVerifyHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class FraudDataInfoConverter2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((FraudVerifyHandler.FraudVerifyData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FraudVerifyHandler.FraudVerifyData) jsonModel, jSONObject);
    }

    private static void parseFields(FraudVerifyHandler.FraudVerifyData fraudVerifyData, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The new nested model is assigned before it parses. After any non-null input the
            // field is therefore set, even when the key is absent and optJSONObject hands a null
            // sub-object to parseJson.
            RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
            fraudVerifyData.fraudInfo = fraudDataInfo;
            fraudDataInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 77)));
        }
    }

    private static JSONObject writeFields(FraudVerifyHandler.FraudVerifyData fraudVerifyData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is passed on without an emptiness check, unlike the scalar fields in
        // the other converters.
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 25), fraudVerifyData.fraudInfo);
        return jSONObject;
    }
}
