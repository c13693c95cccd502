/*
 * Converts AdMatrixInfo.CycleAggregateInfo, which holds three icon URL strings, to and from
 * org.json. fromJson copies each URL and replaces the text "null" with "". toJson writes each URL
 * only when it is non-null and non-empty. Keys come from decoder calls made separately on each
 * side.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CycleAggregateInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        fromJson((AdMatrixInfo.CycleAggregateInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((AdMatrixInfo.CycleAggregateInfo) jsonObject, json);
    }

    private static void fromJson(AdMatrixInfo.CycleAggregateInfo jsonObject, JSONObject json) {
        // With no source object, nothing is read and the fields keep their previous values.
        if (json == null) {
            return;
        }
        // A missing key yields "" from optString, so after parsing the field is never null.
        jsonObject.cutIconUrl = json.optString(Decryptor.decrypt2(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(jsonObject.cutIconUrl)) {
            jsonObject.cutIconUrl = "";
        }
        jsonObject.refreshIconUrl = json.optString(Decryptor.decrypt2(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(jsonObject.refreshIconUrl)) {
            jsonObject.refreshIconUrl = "";
        }
        jsonObject.convertIconUrl = json.optString(StringDecoder.decode(
                new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(jsonObject.convertIconUrl)) {
            jsonObject.convertIconUrl = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo jsonObject, JSONObject json) {
        // Passing an existing object merges these keys into it; passing null starts a new one.
        if (json == null) {
            json = new JSONObject();
        }
        // Null and "" are both skipped. Because parsing turns a missing key back into "", a round
        // trip keeps an empty URL empty.
        if (jsonObject.cutIconUrl != null && !jsonObject.cutIconUrl.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 122), jsonObject.cutIconUrl);
        }
        if (jsonObject.refreshIconUrl != null && !jsonObject.refreshIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), jsonObject.refreshIconUrl);
        }
        if (jsonObject.convertIconUrl != null && !jsonObject.convertIconUrl.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 181),
                    jsonObject.convertIconUrl);
        }
        return json;
    }
}
