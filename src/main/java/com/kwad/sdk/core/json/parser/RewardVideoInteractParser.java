/*
 * Maps an AdMatrixInfo.RewardVideoInteractInfo to and from a JSONObject through the JsonConverter
 * interface, where parseJson and toJson only cast the model and hand off to two private static
 * helpers. Every key, and each integer default, comes from a Decryptor or StringDecoder call made
 * where it is used. Reading overwrites the fields in place and replaces the nested styleInfo.
 * Writing fills the given object, or a new one, and leaves out null or empty strings and a zero
 * style.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardVideoInteractParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for a model of any other type, so this converter must
        // only be given a RewardVideoInteractInfo.
        readInfo((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RewardVideoInteractInfo) jsonModel, json);
    }

    /**
     * A null json leaves every field of the model as it was; otherwise each field is overwritten,
     * and a missing key falls back to the default given in that read.
     */
    private static void readInfo(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardVideoInteractInfo.templateId = json.optString(Decryptor.decrypt(new byte[]{}, 170));
        // optString turns a JSON null into the text "null", which JSONObject.NULL.toString()
        // matches, so an explicit null is stored as an empty string; a real string "null" is
        // cleared as well.
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // Each default is a decoded string parsed by new Integer, which throws
        // NumberFormatException if the text is not a whole number; the default applies only when
        // the key is missing or cannot be read as an int.
        rewardVideoInteractInfo.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 91), new Integer(StringDecoder.decode(new byte[]{}, 191)).intValue());
        rewardVideoInteractInfo.duration = json.optInt(Decryptor.decrypt(new byte[]{}, 168), new Integer(StringDecoder.decode(new byte[]{}, 116)).intValue());
        rewardVideoInteractInfo.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 134), new Integer(StringDecoder.decode(new byte[]{}, 20)).intValue());
        rewardVideoInteractInfo.intervalShow = json.optInt(Decryptor.decrypt(new byte[]{}, 93), new Integer(Decryptor.decrypt(new byte[]{}, 2)).intValue());
        rewardVideoInteractInfo.dayMaxLimit = json.optInt(StringDecoder.decode(new byte[]{}, 151), new Integer(Decryptor.decrypt(new byte[]{}, 34)).intValue());
        // With no default given, a missing style reads as 0, the same value the writer treats as
        // absent.
        rewardVideoInteractInfo.style = json.optInt(Decryptor.decrypt(new byte[]{}, 150));
        rewardVideoInteractInfo.successfulMsg = json.optString(StringDecoder.decode(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = json.optString(Decryptor.decrypt(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // styleInfo is replaced by a new instance on every non-null read, so it is never null
        // afterwards and keeps no nested values from an earlier read.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 71)));
    }

    private static JSONObject buildJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty text is skipped rather than written as an empty value, while the five
        // counters that follow are written even when zero.
        if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 57), rewardVideoInteractInfo.templateId);
        }
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 143), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 182), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 191), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 112), rewardVideoInteractInfo.dayMaxLimit);
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), rewardVideoInteractInfo.style);
        }
        if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 91), rewardVideoInteractInfo.successfulMsg);
        }
        if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 184), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putModel(json, Decryptor.decrypt(new byte[]{}, 173), rewardVideoInteractInfo.styleInfo);
        return json;
    }
}
