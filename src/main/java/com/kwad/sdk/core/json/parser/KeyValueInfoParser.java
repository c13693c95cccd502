package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValueInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Maps a KeyValueInfo's key and value strings onto a JSONObject and back. The two interface
 * methods cast and delegate to static helpers. Reading normalises absent or "null" text to "", and
 * writing omits any field that is null or empty, so default values are never emitted.
 */
public final class KeyValueInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing a model that is not a KeyValueInfo fails here with ClassCastException.
        readFields((KeyValueInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((KeyValueInfo) jsonModel, jSONObject);
    }

    private static void readFields(KeyValueInfo keyValueInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Returning early on a null object keeps whatever key and value the model already had.
            return;
        }
        keyValueInfo.key = jSONObject.optString(StringDecoder.decode(new byte[]{}, 97));
        // JSONObject.NULL renders as the text "null". Comparing against that string turns both a
        // JSON null and a literal "null" into "".
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }
        keyValueInfo.value = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(keyValueInfo.value)) {
            keyValueInfo.value = "";
        }
    }

    private static JSONObject writeFields(KeyValueInfo keyValueInfo, JSONObject jSONObject) {
        // A null target makes the method allocate and return a new object; a non-null one is
        // mutated and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping empty strings means a pair with an empty value serialises with only its key
        // present.
        if (keyValueInfo.key != null && !keyValueInfo.key.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 149), keyValueInfo.key);
        }
        if (keyValueInfo.value != null && !keyValueInfo.value.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 160), keyValueInfo.value);
        }
        return jSONObject;
    }
}
