/*
 * Converts an AdInfo.FullScreenVideoInfo to and from a JSONObject through its single boolean,
 * fullScreenEndCardSwitch. parseJson and toJson cast the model and pass it to the private read and
 * write helpers below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter
        implements JsonConverter {
    /**
     * The cast throws ClassCastException if the model is not an AdInfo.FullScreenVideoInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) jsonModel, jSONObject);
    }

    private static void readFullScreenVideoInfo(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key or a non-boolean value reads as false. A null object leaves the flag as it
        // was.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 154));
    }

    private static JSONObject writeFullScreenVideoInfo(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, so a switch set to false produces an object with no key for it.
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 38), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return jSONObject;
    }
}
