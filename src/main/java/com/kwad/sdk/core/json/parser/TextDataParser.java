/*
 * Copies the data string of JsTextParams between the model and a JSONObject. parseJson and toJson
 * cast the model and delegate to the static fill methods, and a wrong model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.text.JsTextParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TextDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsTextParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsTextParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsTextParams textParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key reads as "" through optString.
        textParams.data = jsonObject.optString(StringDecoder.decode(new byte[]{}, 26));
        // The text "null", which optString can return for a JSON null, is normalised to "".
        if (JSONObject.NULL.toString().equals(textParams.data)) {
            textParams.data = "";
        }
    }

    private static JSONObject fillToJson(JsTextParams textParams, JSONObject jSONObject) {
        // With a null target a new JSONObject is built. Otherwise entries go into the passed
        // object, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty data are not written.
        if (textParams.data != null && !textParams.data.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 59), textParams.data);
        }
        return jSONObject;
    }
}
