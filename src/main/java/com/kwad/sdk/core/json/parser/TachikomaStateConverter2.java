/*
 * Converts the single boolean flag of a TachikomaState between model and JSON, using keys decoded
 * at runtime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaStateConverter2 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        TachikomaState m = (TachikomaState) model;
        if (jsonObject == null) return;
        // optBoolean yields false for a missing or non-boolean value.
        m.flag = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 236));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        TachikomaState m = (TachikomaState) model;
        if (json == null) json = new JSONObject();
        // Only true is written; false leaves the key out, and a missing key parses back as false.
        if (m.flag)
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), m.flag);
        return json;
    }
}
