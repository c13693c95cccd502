/*
 * Maps a CommercialInfo record of three strings, two flags and a count to and from JSON.
 * fillFromJson overwrites each field using the optString, optBoolean and optInt defaults of "",
 * false and 0 for missing keys, and it turns the text "null" into "". buildJson writes only the
 * fields that differ from those defaults, so a field holding its default is left out and reads
 * back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.detailevent.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((CommercialInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CommercialInfo) model, json);
    }

    private static void fillFromJson(CommercialInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.methodName = json.optString(StringDecoder.decode(new byte[0], 244));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(item.methodName)) {
            item.methodName = "";
        }
        // optBoolean gives false for a missing key or for a value it cannot read as a boolean.
        item.isShow = json.optBoolean(Decryptor.decrypt(new byte[0], 161));
        // adNum is 0 when the key is absent or the value is not numeric.
        item.adNum = json.optInt(Decryptor.decrypt(new byte[0], 37));
        item.isClick = json.optBoolean(Decryptor.decrypt(new byte[0], 49));
        item.pageType = json.optString(Decryptor.decrypt(new byte[0], 247));
        if (JSONObject.NULL.toString().equals(item.pageType)) {
            item.pageType = "";
        }
        item.adSource = json.optString(StringDecoder.decode(new byte[0], 252));
        if (JSONObject.NULL.toString().equals(item.adSource)) {
            item.adSource = "";
        }
    }

    private static JSONObject buildJson(CommercialInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (item.methodName != null && !item.methodName.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 189), item.methodName);
        }
        // A false flag is left out because reading the missing key yields false again; the same
        // holds for isClick below.
        if (item.isShow) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 217), item.isShow);
        }
        // Example: an adNum of 3 is written and an adNum of 0 is not, and parsing either output
        // returns the same count.
        if (item.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 127), item.adNum);
        }
        if (item.isClick) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 71), item.isClick);
        }
        if (item.pageType != null && !item.pageType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 74), item.pageType);
        }
        if (item.adSource != null && !item.adSource.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 234), item.adSource);
        }
        return json;
    }
}
