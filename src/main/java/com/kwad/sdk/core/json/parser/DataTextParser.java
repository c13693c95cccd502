/*
 * Copies the one string field data of JsDataParams between the model and a JSONObject. parseJson
 * and toJson cast the model and delegate to the static fill methods, and a null source leaves the
 * model untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.data.JsDataParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DataTextParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsDataParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsDataParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsDataParams dataParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for a missing key. The next check also maps the text "null", which
        // optString can return for a JSON null, to "", so callers see one empty value.
        dataParams.data = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(dataParams.data)) {
            dataParams.data = "";
        }
    }

    private static JSONObject fillToJson(JsDataParams dataParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are skipped, so they read back as "".
        if (dataParams.data != null && !dataParams.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 252), dataParams.data);
        }
        return jSONObject;
    }
}
