/*
 * Maps AdInfo.PlayableStyleInfo to and from a JSONObject through its one int field,
 * playableOrientation, casting the model in parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PlayableStyleHandler implements JsonConverter {

    /**
     * Null input leaves playableOrientation as it was; a missing or non-numeric entry sets it to
     * 0.
     */
    private static void readPlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playableStyleInfo.playableOrientation =
                jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 200));
    }

    /**
     * Writes into the given object, or a new one when null. An orientation of 0 is skipped, so a
     * zero orientation yields no entry while 1 is written.
     */
    private static JSONObject writePlayableStyle(AdInfo.PlayableStyleInfo playableStyleInfo,
                                                 JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},
                    172), playableStyleInfo.playableOrientation);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPlayableStyle((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePlayableStyle((AdInfo.PlayableStyleInfo) jsonModel, jSONObject);
    }
}
