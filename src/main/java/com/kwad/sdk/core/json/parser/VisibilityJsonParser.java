/*
 * Converts a VisibilityHandler.VisibilityState, a single int field, to and from a JSONObject for
 * the JsonConverter interface. Reading defaults the field to 0, and writing leaves the key out
 * when the value is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.obfuscation.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel visibilityState, JSONObject json) {
        parseVisibility((VisibilityHandler.VisibilityState) visibilityState, json);
    }

    @Override
    public final JSONObject toJson(JsonModel visibilityState, JSONObject json) {
        return buildVisibility((VisibilityHandler.VisibilityState) visibilityState, json);
    }

    /**
     * Null json leaves visibilityState unchanged. Otherwise a missing or non-numeric value sets
     * visibility to 0.
     */
    private static void parseVisibility(VisibilityHandler.VisibilityState visibilityState, JSONObject json) {
        if (json == null) {
            return;
        }
        visibilityState.visibility = json.optInt(Decryptor.decrypt2(new byte[]{}, 29));
    }

    /**
     * Reuses the caller's json when given, so its other keys stay. A value of 0 adds nothing, and
     * a non-zero value such as 8 is put under the decoded key.
     */
    private static JSONObject buildVisibility(VisibilityHandler.VisibilityState visibilityState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (visibilityState.visibility != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), visibilityState.visibility);
        }
        return json;
    }
}
