/*
 * Converts an AdInfo.AdRewardInfo to and from a JSONObject via JsonConverter, with parseJson and
 * toJson casting the model and delegating to private static helpers. Reading sets two ints with
 * decoded defaults, plus one int and two booleans with the plain optInt and optBoolean defaults.
 * It also replaces callBackStrategyInfo and rewardFraudVerifyInfo with fresh nested models that
 * parse their own sub-objects. Writing always emits the first two ints and both nested models, and
 * emits the other three fields only when they are non-zero or true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Reads {@link AdInfo.AdRewardInfo} from JSON and writes it back.
 */
public final class AdRewardInfoParser implements JsonConverter {
    private static void parseRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both fallbacks are parsed from decoded text by new Integer on each call, whether or not
        // the key is present. Text that is not numeric throws NumberFormatException.
        adRewardInfo.skipShowTime = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 183), new Integer(StringDecoder.decode(new byte[]{}, 179)).intValue());
        adRewardInfo.rewardTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 229), new Integer(StringDecoder.decode(new byte[]{}, 77)).intValue());
        // A missing key gives 0 here and false for the two switches below.
        adRewardInfo.showLandingPage = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 78));
        adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 213));
        adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 156));
        // New nested instances are made even when their keys are missing, so neither field is null
        // after parsing a non-null object.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 183)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 119)));
    }

    private static JSONObject rewardInfoToJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written unconditionally, unlike showLandingPage; parseRewardInfo gives these two fields
        // a decoded default rather than 0 when the key is absent.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 87), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 197), adRewardInfo.rewardTime);
        // Zero and false match the optInt and optBoolean defaults, so these three fields are left
        // out in that state.
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 178), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 162), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putJsonModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 54), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putJsonModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 152), adRewardInfo.rewardFraudVerifyInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseRewardInfo((AdInfo.AdRewardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return rewardInfoToJson((AdInfo.AdRewardInfo) model, jSONObject);
    }
}
