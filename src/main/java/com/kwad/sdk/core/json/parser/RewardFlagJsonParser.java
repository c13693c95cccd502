/*
 * Converts the boolean playable flag of LaunchPageHandler.LaunchData to and from JSON, with
 * parseJson and toJson each casting the model before delegating to a private static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jshandler.LaunchPageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel launchData, JSONObject launchDataJSONObject) {
        parseFlagState((LaunchPageHandler.LaunchData)launchData, launchDataJSONObject);
    }

    private static void parseFlagState(LaunchPageHandler.LaunchData launchData, JSONObject launchDataObject) {
        if (launchDataObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value is neither a boolean nor a
        // "true"/"false" string, so malformed input reads as not playable.
        launchData.playable = launchDataObject.optBoolean(StringDecoder.decode(new byte[]{}, 94));
    }

    @Override
    public final JSONObject toJson(JsonModel launchData, JSONObject launchDataJSONObject) {
        return toJsonFlagState((LaunchPageHandler.LaunchData)launchData, launchDataJSONObject);
    }

    private static JSONObject toJsonFlagState(LaunchPageHandler.LaunchData launchData, JSONObject launchDataJSONObject) {
        if (launchDataJSONObject == null) {
            launchDataJSONObject = new JSONObject();
        }
        // False is never written, so a false flag and an absent key look the same to readers of
        // the output.
        if (launchData.playable) {
            JsonUtils.putValue(launchDataJSONObject, StringDecoder.decode(new byte[]{}, 108), launchData.playable);
        }
        return launchDataJSONObject;
    }
}
