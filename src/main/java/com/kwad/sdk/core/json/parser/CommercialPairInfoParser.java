/*
 * Maps the key and value strings of a CommercialPairInfo to and from JSON through the
 * JsonConverter casts. Both fields are read with optString and set to "" when the stored text is
 * "null". On output, each one is written only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.CommercialPairInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialPairInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((CommercialPairInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CommercialPairInfo) model, json);
    }

    private static void fillFromJson(CommercialPairInfo item, JSONObject json) {
        // A null object leaves the item's current fields untouched rather than clearing them.
        if (json == null) {
            return;
        }
        item.pairKey = json.optString(Decryptor.decrypt(new byte[0], 124));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(item.pairKey)) {
            item.pairKey = "";
        }
        item.pairValue = json.optString(StringDecoder.decode(new byte[0], 0));
        if (JSONObject.NULL.toString().equals(item.pairValue)) {
            item.pairValue = "";
        }
    }

    private static JSONObject buildJson(CommercialPairInfo item, JSONObject json) {
        // A null target gets a fresh object; a supplied target receives the fields and is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A null pairKey is skipped here, so it reads back as "" rather than null.
        if (item.pairKey != null && !item.pairKey.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 11), item.pairKey);
        }
        if (item.pairValue != null && !item.pairValue.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 37), item.pairValue);
        }
        return json;
    }
}
