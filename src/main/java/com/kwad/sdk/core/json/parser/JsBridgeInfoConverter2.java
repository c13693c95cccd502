/*
 * Reads and writes the single integer state of a JS state-data model as one key of a JSONObject,
 * creating the object when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStateHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class JsBridgeInfoConverter2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsStateHandler.StateData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsStateHandler.StateData) jsonModel, jSONObject);
    }

    private static void parseFields(JsStateHandler.StateData stateData, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt yields 0 when the key is missing or its value is not numeric, so a bad value
            // silently becomes state 0.
            stateData.state = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 177));
        }
    }

    private static JSONObject writeFields(JsStateHandler.StateData stateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = stateData.state;
        // A state of 0 counts as the default and is not written.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 135), i);
        }
        return jSONObject;
    }
}
