/*
 * Converts the single integer value of a TkIntValue to and from a JSON object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkIntValue;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TkIntValueJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((TkIntValue) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TkIntValue) jsonModel, jsonObject);
    }

    private static void fromJson(TkIntValue tkIntValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback comes from parsing the decoded string with the Integer constructor, which
        // throws NumberFormatException if that string is not a decimal integer. The fallback is
        // used both when the key is missing and when its value is not numeric.
        tkIntValue.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 4), new Integer(Decryptor.decrypt2(new byte[]{}, 65)).intValue());
    }

    private static JSONObject toJson(TkIntValue tkIntValue, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the other converters here, this writes the value even when it is 0.
        JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 45), tkIntValue.value);
        return jsonObject;
    }
}
