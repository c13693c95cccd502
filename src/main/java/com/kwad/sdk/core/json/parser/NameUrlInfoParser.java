package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.trace.report.model.NameUrlInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes a NameUrlInfo's name and url strings. parseJson and toJson cast and forward to
 * readFields and writeFields. Missing keys and "null" text both become "" on read, and empty or
 * null fields are dropped on write, so an all-empty model serialises to an empty object.
 */
public final class NameUrlInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Only NameUrlInfo models are accepted; any other type triggers ClassCastException at the
        // cast.
        readFields((NameUrlInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NameUrlInfo) jsonModel, jSONObject);
    }

    private static void readFields(NameUrlInfo nameUrlInfo, JSONObject jSONObject) {
        // No source object means no change to the model's existing name and url.
        if (jSONObject == null) {
            return;
        }
        nameUrlInfo.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 221));
        // A JSON null reaches here as the string "null" and is replaced so the field is never that
        // literal text.
        if (JSONObject.NULL.toString().equals(nameUrlInfo.name)) {
            nameUrlInfo.name = "";
        }
        nameUrlInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(nameUrlInfo.url)) {
            nameUrlInfo.url = "";
        }
    }

    private static JSONObject writeFields(NameUrlInfo nameUrlInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An entry with a name but an empty url writes just the name key, e.g. name "a" and url ""
        // yields a one-key object.
        if (nameUrlInfo.name != null && !nameUrlInfo.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), nameUrlInfo.name);
        }
        if (nameUrlInfo.url != null && !nameUrlInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), nameUrlInfo.url);
        }
        return jSONObject;
    }
}
