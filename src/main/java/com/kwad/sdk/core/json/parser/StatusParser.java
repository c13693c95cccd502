/*
 * Converts a StatusResult's single status integer to and from a JSONObject. parseJson fills the
 * model in place, and toJson adds the value to a given or new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * {@link StatusResult}
 */
public final class StatusParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((StatusResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((StatusResult) jsonModel, json);
    }

    private static void fillFromJson(StatusResult statusResult, final JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value becomes 0. A null json returns before any field is
        // touched.
        statusResult.status = json.optInt(StringDecoder.decode(new byte[0], 103));
    }

    private static JSONObject buildJson(StatusResult statusResult, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // A status of 0 is not written, so reading back such output gives 0 again through optInt.
        if (statusResult.status != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 236), statusResult.status);
        }
        return result;
    }
}
