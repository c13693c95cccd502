/*
 * Maps PlayableExtraJsHandler.PlayableExtraParams to and from a JSONObject through its one string
 * field, playableExtraData: parseJson fills it and toJson writes it, each after casting the model.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PlayableExtraDataHandler implements JsonConverter {

    /**
     * A null object leaves the field unchanged. A missing key gives "", and the text "null", which
     * optString can return for a JSON null, is reset to "".
     */
    private static void readExtraData(com.kwad.components.core.webview.jshandler.PlayableExtraJsHandler.PlayableExtraParams playableExtraParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        playableExtraParams.playableExtraData = jSONObject.optString(
                StringDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(playableExtraParams.playableExtraData)) {
            playableExtraParams.playableExtraData = "";
        }
    }

    /**
     * Adds to the caller's object, or to a new one when null. An empty or null playableExtraData
     * writes nothing, so the result may have no entries.
     */
    private static JSONObject writeExtraData(com.kwad.components.core.webview.jshandler.PlayableExtraJsHandler.PlayableExtraParams playableExtraParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (playableExtraParams.playableExtraData != null && !playableExtraParams.playableExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 99),
                    playableExtraParams.playableExtraData);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readExtraData((com.kwad.components.core.webview.jshandler.PlayableExtraJsHandler.PlayableExtraParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeExtraData((com.kwad.components.core.webview.jshandler.PlayableExtraJsHandler.PlayableExtraParams) jsonModel, jSONObject);
    }
}
