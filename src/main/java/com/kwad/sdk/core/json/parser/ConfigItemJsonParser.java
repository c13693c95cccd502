/*
 * Converts an integer config item to and from a JSON object holding two int entries, a current
 * value and a default value. The public JsonConverter methods cast the model and pass it to static
 * helpers. Parsing overwrites both fields, and serializing writes into the supplied object, or a
 * new one when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.IntValueConfigItem.IntConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonConverter {
    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((IntConfigItem) jsonModel, jsonObject);
    }

    /**
     * Leaves the item untouched when no JSON is given. Each fallback goes through Integer.valueOf
     * on every call, even when the key is present, so a non-numeric decoded string throws
     * NumberFormatException.
     */
    private static void parseJson(IntConfigItem intConfigItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // defaults are stored as decoded numeric strings
        intConfigItem.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 0), Integer.valueOf(Decryptor.decrypt(new byte[]{}, 199)).intValue());
        intConfigItem.defaultValue = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 133), Integer.valueOf(Decryptor.decrypt(new byte[]{}, 205)).intValue());
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((IntConfigItem) jsonModel, jsonObject);
    }

    private static JSONObject toJson(IntConfigItem intConfigItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), intConfigItem.value);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 28), intConfigItem.defaultValue);
        return jsonObject;
    }
}
