/*
 * Converts ABParams to and from a JSONObject for the JsonConverter interface. Reading fills five
 * fields with optInt or optString, so absent keys become 0 or an empty string. Writing puts only
 * the fields that differ from those defaults, so a default-valued model serializes to an empty
 * object.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

public final class AbParamsJsonParser implements JsonConverter {
    private static void fromJson(ABParams params, JSONObject json) {
        // A null object leaves every field untouched rather than resetting it.
        if (json == null) {
            return;
        }
        params.videoBlackAreaClick = json.optInt(Decryptor.decrypt2(new byte[]{}, 81));
        params.videoBlackAreaNewStyle = json.optInt(StringDecoder.decode(new byte[]{}, 3));
        params.drawActionBarTimes = json.optString(StringDecoder.decode(new byte[]{}, 174));
        // optString yields the text 'null' for a JSON null value. This maps it, and a literal
        // 'null' string, back to empty.
        if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
            params.drawActionBarTimes = "";
        }
        params.showVideoAtH5 = json.optInt(StringDecoder.decode(new byte[]{}, 115));
        params.playableStyle = json.optInt(StringDecoder.decode(new byte[]{}, 79));
    }

    private static JSONObject toJson(ABParams params, JSONObject json) {
        // A null target gets a new object. Otherwise keys are added to the caller's object, which
        // is also returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (params.videoBlackAreaClick != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 4), params.videoBlackAreaNewStyle);
        }
        String drawActionBarTimes = params.drawActionBarTimes;
        if (drawActionBarTimes != null && !drawActionBarTimes.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 105), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 7), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 243), params.playableStyle);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not an ABParams.
        fromJson((ABParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ABParams) jsonModel, json);
    }
}
