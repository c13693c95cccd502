/*
 * Maps the text string of JsStringParams to and from JSON. The interface methods cast and
 * delegate, parsing null JSON changes nothing, and writing returns the caller's object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.h5.JsStringParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class StringFieldParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsStringParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsStringParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsStringParams stringParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString turns a missing key into "".
        stringParams.text = jsonObject.optString(StringDecoder.decode(new byte[]{}, 144));
        // The text "null", whether a literal string or a JSON null rendered that way, becomes "".
        if (JSONObject.NULL.toString().equals(stringParams.text)) {
            stringParams.text = "";
        }
    }

    private static JSONObject fillToJson(JsStringParams stringParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty text are skipped on write, so they read back as "".
        if (stringParams.text != null && !stringParams.text.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 228), stringParams.text);
        }
        return jSONObject;
    }
}
