/*
 * Converts the single forcedWatch flag of a DrawAdInfo model between a JSONObject and the model,
 * with the public JsonConverter methods casting and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.DrawAdInfo) jsonModel, json);
    }

    private static void parseJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for a missing or non-boolean value, so an absent key reads as
        // not forced.
        drawAdInfo.forcedWatch = json.optBoolean(StringDecoder.decode(new byte[]{}, 17));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Only true is written; false is left out, and parsing reads a missing key as false
        // anyway.
        if (drawAdInfo.forcedWatch) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 212), drawAdInfo.forcedWatch);
        }
        return result;
    }
}
