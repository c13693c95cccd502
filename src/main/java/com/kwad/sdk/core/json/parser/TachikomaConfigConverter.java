/*
 * Converts a TachikomaConfig model's single int value to and from org.json. Reading uses optInt,
 * so a missing key gives 0, and writing leaves the key out when the value is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaConfigConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        fromJson((TachikomaConfig) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((TachikomaConfig) jsonObject, json);
    }

    private static void fromJson(TachikomaConfig jsonObject, JSONObject json) {
        if (json == null) {
            return;
        }
        // A non-numeric value also yields 0.
        jsonObject.value = json.optInt(Decryptor.decrypt2(new byte[]{}, 250));
    }

    private static JSONObject toJson(TachikomaConfig jsonObject, JSONObject json) {
        // A new JSONObject is made only when none is passed; otherwise the given one is changed
        // and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is left out, so a model with value 0 serializes to an empty object.
        if (jsonObject.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), jsonObject.value);
        }
        return json;
    }
}
