/*
 * Converts a CommercialReportInfo model to and from an org.json object: parseJson and toJson cast
 * the generic JsonModel and hand off to private static helpers. Reading fills one int and three
 * string fields, and turns the text "null" into an empty string. Writing adds only the fields that
 * differ from their defaults. Each key comes from a decoder call at runtime, and the read side and
 * the write side make separate calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.event.CommercialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialReportInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        // The cast throws ClassCastException if the model is not a CommercialReportInfo.
        fromJson((CommercialReportInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((CommercialReportInfo) jsonObject, json);
    }

    private static void fromJson(CommercialReportInfo jsonObject, JSONObject json) {
        // A null source returns at once and leaves every field of the model as it was.
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric, which is the same value toJson
        // leaves out.
        jsonObject.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 228));
        jsonObject.url = json.optString(Decryptor.decrypt2(new byte[]{}, 14));
        // optString renders a JSON null as the text "null", so this maps it to "" and a null key
        // reads like a missing one; a stored string "null" also becomes empty.
        if (JSONObject.NULL.toString().equals(jsonObject.url)) {
            jsonObject.url = "";
        }
        jsonObject.message = json.optString(StringDecoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(jsonObject.message)) {
            jsonObject.message = "";
        }
        jsonObject.extra = json.optString(Decryptor.decrypt2(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(jsonObject.extra)) {
            jsonObject.extra = "";
        }
    }

    private static JSONObject toJson(CommercialReportInfo jsonObject, JSONObject json) {
        // A caller-supplied object is filled in place and returned; only a null argument makes a
        // fresh one.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero status is not written, and a reader using optInt gets 0 back anyway.
        if (jsonObject.status != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 255), jsonObject.status);
        }
        if (jsonObject.url != null && !jsonObject.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 30), jsonObject.url);
        }
        if (jsonObject.message != null && !jsonObject.message.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 221), jsonObject.message);
        }
        if (jsonObject.extra != null && !jsonObject.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 65), jsonObject.extra);
        }
        return json;
    }
}
