/*
 * Reads and writes the single integer loadType of JsLoadParams. The interface methods only cast to
 * that type and delegate, so other model types throw ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.load.JsLoadParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LoadTypeParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsLoadParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsLoadParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsLoadParams loadParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric key yields 0, the same value that toJson treats as unset.
        loadParams.loadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 170));
    }

    private static JSONObject fillToJson(JsLoadParams loadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped, so a default model produces an empty JSONObject or leaves the passed
        // one unchanged.
        if (loadParams.loadType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 87), loadParams.loadType);
        }
        return jSONObject;
    }
}
