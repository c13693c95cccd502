/*
 * Moves the data string of JsListParams between the model and JSON. The interface methods cast and
 * delegate to the static fill methods, and a null source leaves the model untouched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.list.JsListParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ListDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsListParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsListParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsListParams listParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" when the key is missing.
        listParams.data = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 109));
        // Treats the text "null" as no value, covering a literal "null" string and a JSON null
        // rendered that way.
        if (JSONObject.NULL.toString().equals(listParams.data)) {
            listParams.data = "";
        }
    }

    private static JSONObject fillToJson(JsListParams listParams, JSONObject jSONObject) {
        // A null target makes a new JSONObject. Otherwise the caller's object is filled and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Omits null and empty data, so the output may be an empty object.
        if (listParams.data != null && !listParams.data.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 239), listParams.data);
        }
        return jSONObject;
    }
}
