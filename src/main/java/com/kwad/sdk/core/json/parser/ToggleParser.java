/*
 * Converts a Toggle's checked flag to and from a JSONObject through the JsonConverter
 * cast-and-delegate pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.Toggle;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * {@link Toggle}
 */
public final class ToggleParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((Toggle) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((Toggle) jsonModel, json);
    }

    private static void fillFromJson(Toggle toggle, final JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing. A null json keeps the current value.
        toggle.checked = json.optBoolean(StringDecoder.decode(new byte[0], 113));
    }

    private static JSONObject buildJson(Toggle toggle, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Only true is written, so an unchecked toggle adds no key, and parsing that result gives
        // false again.
        if (toggle.checked) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 45), toggle.checked);
        }
        return result;
    }
}
