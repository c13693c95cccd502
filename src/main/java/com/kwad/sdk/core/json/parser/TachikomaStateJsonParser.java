/*
 * Maps a TachikomaState to and from JSON: parseJson fills one int and two boolean fields, and
 * toJson writes each one back only when it is nonzero or true. The model cast in both entry points
 * throws ClassCastException for any other JsonModel type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringenc.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseFields((TachikomaState) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((TachikomaState) jsonModel, object);
    }

    /**
     * Does nothing for a null object; otherwise every field is overwritten, with 0 or false for a
     * missing key.
     */
    private static void parseFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaState.stateCode = json.optInt(Decryptor.decrypt2(new byte[]{}, 56));
        tachikomaState.active = json.optBoolean(StringDecoder.decode(new byte[]{}, 143));
        tachikomaState.enabled = json.optBoolean(Decryptor.decrypt2(new byte[]{}, 113));
    }

    /**
     * Writes into the given object and returns it, or into a new one when null is passed.
     */
    private static JSONObject writeFields(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaState.stateCode != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 156), tachikomaState.stateCode);
        }
        // False fields are omitted; on parse an absent key reads back as false, so leaving it out
        // still yields false.
        if (tachikomaState.active) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), tachikomaState.active);
        }
        if (tachikomaState.enabled) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 137), tachikomaState.enabled);
        }
        return json;
    }
}
