/*
 * Converts AdGlobalConfigInfo.CycleAggregationInfo, a boolean switch plus an int interval, to and
 * from org.json. Reading uses optBoolean and optInt, so a missing key gives false or 0. Writing
 * drops exactly those default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CycleAggregationInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        fromJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonObject, json);
    }

    private static void fromJson(AdGlobalConfigInfo.CycleAggregationInfo jsonObject, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key and for a value it cannot read as a boolean.
        jsonObject.cycleAggregationSwitch = json.optBoolean(StringDecoder.decode(new byte[]{
                }, 176));
        jsonObject.cycleAggregationInterval = json.optInt(StringDecoder.decode(new byte[]{}, 142));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.CycleAggregationInfo jsonObject,
                                     JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false is left out because a reader defaults to it.
        if (jsonObject.cycleAggregationSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 248),
                    jsonObject.cycleAggregationSwitch);
        }
        // An interval of 0 is omitted; a negative value is still written.
        if (jsonObject.cycleAggregationInterval !=
                0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 109),
                    jsonObject.cycleAggregationInterval);
        }
        return json;
    }
}
