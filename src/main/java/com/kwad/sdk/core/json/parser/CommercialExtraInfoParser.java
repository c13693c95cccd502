/*
 * Maps the key and value strings of a CommercialExtraInfo to and from JSON. Parsing gets "" from
 * optString for a missing key and also turns the text "null" into "". Building writes a string
 * only when it is non-null and non-empty, so empty and absent fields are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.template.CommercialExtraInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialExtraInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((CommercialExtraInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CommercialExtraInfo) model, json);
    }

    private static void fillFromJson(CommercialExtraInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.extraKey = json.optString(StringDecoder.decode(new byte[0], 2));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(item.extraKey)) {
            item.extraKey = "";
        }
        item.extraValue = json.optString(StringDecoder.decode(new byte[0], 105));
        if (JSONObject.NULL.toString().equals(item.extraValue)) {
            item.extraValue = "";
        }
    }

    private static JSONObject buildJson(CommercialExtraInfo item, JSONObject json) {
        // With a null argument a new object is created; otherwise the fields are added to the
        // caller's object and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Example: an extraKey of "" or null writes nothing, and parsing the result gives "" back
        // for it.
        if (item.extraKey != null && !item.extraKey.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 95), item.extraKey);
        }
        if (item.extraValue != null && !item.extraValue.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 185), item.extraValue);
        }
        return json;
    }
}
