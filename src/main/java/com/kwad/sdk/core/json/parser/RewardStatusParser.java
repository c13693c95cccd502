/*
 * Reads and writes the single integer status of a reward status payload. The generic overrides
 * cast to the status data type and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((StatusHandler.StatusData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusHandler.StatusData) jsonModel, jSONObject);
    }

    private static void parseJson(StatusHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status becomes 0 through optInt.
        statusData.status = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 178));
    }

    private static JSONObject toJson(StatusHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 adds no key, so an empty object comes back for it; parsing that object
        // yields 0 again.
        if (statusData.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 213), statusData.status);
        }
        return jSONObject;
    }
}
