/*
 * Reads and writes the enabled flag and integer type of a TachikomaFlagState, with each public
 * method casting the model and delegating to a static helper.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaFlagJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel stateNo, JSONObject stateNoJSONObject) {
        parseFlagState((TachikomaFlagState)stateNo, stateNoJSONObject);
    }

    private static void parseFlagState(TachikomaFlagState stateNo, JSONObject stateNoObject) {
        if (stateNoObject == null) {
            return;
        }
        // Once the object is non-null both fields are always assigned, so a missing key resets
        // enabled to false and type to 0 rather than keeping the previous values.
        stateNo.enabled = stateNoObject.optBoolean(StringDecoder.decode(new byte[]{}, 132));
        stateNo.type = stateNoObject.optInt(Decryptor.decrypt(new byte[]{}, 222));
    }

    @Override
    public final JSONObject toJson(JsonModel ectypalForm, JSONObject ectypalFormJSONObject) {
        return toJsonFlagState((TachikomaFlagState)ectypalForm, ectypalFormJSONObject);
    }

    private static JSONObject toJsonFlagState(TachikomaFlagState ectypalForm, JSONObject ectypalFormObject) {
        if (ectypalFormObject == null) {
            ectypalFormObject = new JSONObject();
        }
        // Defaults are omitted: a state with enabled false and type 0 serializes to an empty
        // object, which parses back to the same state.
        if (ectypalForm.enabled) {
            JsonUtils.putValue(ectypalFormObject, StringDecoder.decode(new byte[]{}, 96), ectypalForm.enabled);
        }
        if (ectypalForm.type != 0) {
            JsonUtils.putValue(ectypalFormObject, StringDecoder.decode(new byte[]{}, 139), ectypalForm.type);
        }
        return ectypalFormObject;
    }
}
