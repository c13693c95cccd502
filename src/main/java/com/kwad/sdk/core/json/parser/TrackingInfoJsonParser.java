/*
 * Carries a CommercialEventExtra (a tag, start and end times, a duration and a free-form extra
 * string) to and from a JSON object. Reading uses the opt getters, so absent keys give "" or 0.
 * Writing skips empty strings and zero numbers, so a model read back from that output gets the
 * same default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commercial.CommercialEventExtra;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TrackingInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException for any model that is not a CommercialEventExtra.
        fromJson((CommercialEventExtra) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((CommercialEventExtra) jsonModel, jsonObject);
    }

    private static void fromJson(CommercialEventExtra commercialEventExtra, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialEventExtra.tag = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 164));
        // Replaces the text "null" that optString yields for a JSON null with an empty string.
        if (JSONObject.NULL.toString().equals(commercialEventExtra.tag)) {
            commercialEventExtra.tag = "";
        }
        // All three numbers are read as long values with a default of 0. Duration is taken as
        // stored and is not computed from the start and end times.
        commercialEventExtra.startTime = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 155));
        commercialEventExtra.endTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 119));
        commercialEventExtra.duration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 200));
        commercialEventExtra.extra = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(commercialEventExtra.extra)) {
            commercialEventExtra.extra = "";
        }
    }

    private static JSONObject toJson(CommercialEventExtra commercialEventExtra, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String tag = commercialEventExtra.tag;
        if (!(tag == null || tag.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 124), commercialEventExtra.tag);
        }
        // A time of 0 is dropped, so an event with startTime 0 and endTime 1500 writes an end key
        // but no start key.
        if (commercialEventExtra.startTime != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 155), commercialEventExtra.startTime);
        }
        if (commercialEventExtra.endTime != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 249), commercialEventExtra.endTime);
        }
        if (commercialEventExtra.duration != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 220), commercialEventExtra.duration);
        }
        String extra = commercialEventExtra.extra;
        if (!(extra == null || extra.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 185), commercialEventExtra.extra);
        }
        // When the caller supplies an object, that object is returned, so these keys are merged
        // into it.
        return jsonObject;
    }
}
