/*
 * Converts an AdStyleInfo to and from JSON through the JsonConverter interface, with parseJson and
 * toJson casting the model and handing off to static helpers. Reading builds five nested info
 * objects and lets each one parse its own sub-object, then reads a string and a boolean. Writing
 * puts the five nested models back and adds the string only when it is non-empty and the boolean
 * only when it is true. All keys come from StringDecoder.decode and Decryptor.decrypt2 calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdStyleInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseStyleInfo((AdStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildStyleInfoJson((AdStyleInfo) jsonModel, json);
    }

    /**
     * A null json returns before any nested object is created, so the model keeps whatever nested
     * references it already had.
     */
    private static void parseStyleInfo(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each nested object is newly allocated and then given optJSONObject's result, which is
        // null when the key is missing or holds something other than an object.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 111)));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 123)));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 56)));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 87)));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 97)));
        adStyleInfo.playableExtraData = json.optString(Decryptor.decrypt2(new byte[]{}, 118));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        // A missing or non-boolean value reads as false, which matches the writer leaving out
        // false.
        adStyleInfo.slideClick = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 242));
    }

    private static JSONObject buildStyleInfoJson(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 233), adStyleInfo.playDetailInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 150), adStyleInfo.playEndInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 156), adStyleInfo.feedAdInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 217), adStyleInfo.adBrowseInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 146), adStyleInfo.extraDisplayInfo);
        // Null and empty strings are both left out, in line with the parser turning a JSON null
        // into an empty string.
        String playableExtraData = adStyleInfo.playableExtraData;
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 47), adStyleInfo.playableExtraData);
        }
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 229), adStyleInfo.slideClick);
        }
        return json;
    }
}
