/*
 * Reads and writes the single int version of a TachikomaData through the JsonConverter interface.
 * Version 0 is never written, which matches optInt returning 0 for a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTachikomaData((TachikomaData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toTachikomaJson((TachikomaData) model, json);
    }

    private static void parseTachikomaData(TachikomaData tachikomaData, JSONObject json) {
        // A null object leaves version as it was.
        if (json == null) {
            return;
        }
        tachikomaData.version = json.optInt(Decryptor.decrypt2(new byte[]{}, 8));
    }

    private static JSONObject toTachikomaJson(TachikomaData tachikomaData, JSONObject json) {
        JSONObject result;
        // Reuses the caller's object when one is given, so its other keys are kept.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // A version of 0 adds no key, so the returned object may be unchanged.
        if (tachikomaData.version != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 138), tachikomaData.version);
        }
        return result;
    }
}
