/*
 * Converts an IntState's single state integer to and from a JSONObject through the JsonConverter
 * cast-and-delegate pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.IntState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * {@link IntState}
 */
public final class IntStateParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((IntState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((IntState) jsonModel, json);
    }

    private static void fillFromJson(IntState intState, final JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number.
        intState.state = json.optInt(StringDecoder.decode(new byte[0], 102));
    }

    private static JSONObject buildJson(IntState intState, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // A state of 0 is omitted, so toJson on a zero state returns the passed object untouched,
        // or an empty one if null was passed.
        if (intState.state != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 109), intState.state);
        }
        return result;
    }
}
