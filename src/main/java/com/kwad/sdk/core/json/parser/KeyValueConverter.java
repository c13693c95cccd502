/*
 * Converts a trace KeyValueModel, a string key and an int value, to and from a JSONObject. Reading
 * normalises an absent or JSON-null key to "" and an absent value to 0, and writing omits an empty
 * key and a zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class KeyValueConverter
        implements JsonConverter {
    private static void readKeyValue(com.kwad.sdk.trace.report.model.KeyValueModel keyValueModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns the text "null" for a JSONObject.NULL value, so that case is reset to
        // "" just like a missing key.
        keyValueModel.key = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(keyValueModel.key)) {
            keyValueModel.key = "";
        }
        // The value is read with optInt, so a long in the JSON is narrowed to int and a
        // non-numeric value becomes 0.
        keyValueModel.value = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 234));
    }

    private static JSONObject writeKeyValue(com.kwad.sdk.trace.report.model.KeyValueModel keyValueModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty key adds nothing to the object.
        if (keyValueModel.key != null && !keyValueModel.key.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 164), keyValueModel.key);
        }
        // A value of 0 is skipped. For example, key "" and value 0 produce an empty object, while
        // value 7 adds one entry holding 7.
        if (keyValueModel.value != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 131), keyValueModel.value);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readKeyValue((com.kwad.sdk.trace.report.model.KeyValueModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeKeyValue((com.kwad.sdk.trace.report.model.KeyValueModel) jsonModel, jSONObject);
    }
}
