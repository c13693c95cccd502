/*
 * Copies a two-string pair between a ProxyConfigItem.Pair and a JSONObject, in both directions.
 * parseJson and toJson cast the JsonModel and pass it to the private helpers, so passing any other
 * model type throws ClassCastException. Reading turns absent or null values into empty strings,
 * and writing leaves empty ones out, so an empty field and a missing key end up the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.ProxyConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ConfigPairJsonParser implements JsonConverter {
    private static void parse(ProxyConfigItem.Pair target, JSONObject source) {
        if(source == null) {
            return;
        }

        // optString yields "null" for a JSON null; keep it as an empty string instead
        target.key = source.optString(Decryptor.decrypt2(new byte[]{}, 209));
        // The comparison also catches a stored string that reads null, which becomes empty too.
        if (JSONObject.NULL.toString().equals(target.key)) {
            target.key = "";
        }
        target.value = source.optString(Decryptor.decrypt2(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(target.value)) {
            target.value = "";
        }
    }
    private static JSONObject toJsonObject(ProxyConfigItem.Pair target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (target.key != null && !target.key.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 25), target.key);
        }
        if (target.value != null && !target.value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), target.value);
        }
        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((ProxyConfigItem.Pair) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((ProxyConfigItem.Pair) object, json);
    }
}
