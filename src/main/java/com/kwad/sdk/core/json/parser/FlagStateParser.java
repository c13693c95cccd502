/*
 * Converts a FlagState's enabled flag and delay to and from a JSONObject. parseJson and toJson
 * cast the model and delegate to static helpers. The reading and writing sides use separate
 * decoder calls for their keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.FlagHandler.FlagState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * {@link FlagState}
 */
public final class FlagStateParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((FlagState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((FlagState) jsonModel, json);
    }

    private static void fillFromJson(FlagState flagState, final JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false when the key is missing, and optInt yields 0. A null json skips
        // both and keeps the previous values.
        flagState.enabled = json.optBoolean(StringDecoder.decode(new byte[0], 78));
        flagState.delay = json.optInt(StringDecoder.decode(new byte[0], 37));
    }

    private static JSONObject buildJson(FlagState flagState, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // false and 0 are defaults and are not written. A state with enabled false and delay 0
        // therefore returns the json unchanged, or an empty new object.
        if (flagState.enabled) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 123), flagState.enabled);
        }
        if (flagState.delay != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 110), flagState.delay);
        }
        return result;
    }
}
