/*
 * Converts AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo to and from org.json. It handles two
 * long timings, an int style and three strings. Strings are read with optString and the text
 * "null" is turned into "". Numbers are read with optLong or optInt, which default to 0. toJson
 * writes a field only when it differs from that default. Every key comes from a decoder call, and
 * reading and writing make separate calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DetailTopToolBarInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        fromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonObject, json);
    }

    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo jsonObject, JSONObject json) {
        // Without a source object nothing is read and the model keeps its previous values.
        if (json == null) {
            return;
        }
        // optLong keeps values above the int range; a missing key gives 0.
        jsonObject.callButtonShowTime = json.optLong(Decryptor.decrypt2(new byte[]{}, 42));
        jsonObject.callButtonDescription = json.optString(Decryptor.decrypt2(new byte[]{}, 218));
        // This turns the text "null" into ""; the same step follows each string field below.
        if (JSONObject.NULL.toString().equals(jsonObject.callButtonDescription)) {
            jsonObject.callButtonDescription = "";
        }
        jsonObject.rewardIconUrl = json.optString(Decryptor.decrypt2(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(jsonObject.rewardIconUrl)) {
            jsonObject.rewardIconUrl = "";
        }
        jsonObject.rewardCallDescription = json.optString(Decryptor.decrypt2(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(jsonObject.rewardCallDescription)) {
            jsonObject.rewardCallDescription = "";
        }
        // Style is read as an int, unlike the two time fields beside it, which are read as longs.
        jsonObject.style = json.optInt(Decryptor.decrypt2(new byte[]{}, 154));
        jsonObject.maxTimeOut = json.optLong(StringDecoder.decode(new byte[]{}, 169));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo jsonObject, JSONObject json) {
        // Keys are merged into a caller-supplied object, or into a new one when that argument is
        // null.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero long is skipped, matching the 0 that optLong returns for a missing key.
        if (jsonObject.callButtonShowTime !=
                0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 119),
                    jsonObject.callButtonShowTime);
        }
        // Null and empty strings are both omitted, so parsing the output gives "" for these
        // fields.
        if (jsonObject.callButtonDescription != null && !jsonObject.callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), jsonObject.callButtonDescription);
        }
        if (jsonObject.rewardIconUrl != null && !jsonObject.rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), jsonObject.rewardIconUrl);
        }
        if (jsonObject.rewardCallDescription != null && !jsonObject.rewardCallDescription.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 176), jsonObject.rewardCallDescription);
        }
        if (jsonObject.style != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 29), jsonObject.style);
        }
        if (jsonObject.maxTimeOut !=
                0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158),
                    jsonObject.maxTimeOut);
        }
        return json;
    }
}
