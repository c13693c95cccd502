/*
 * Converts AdInfo.AdConversionInfo.DeeplinkItemInfo, two lists of integers and a URL, to and from
 * org.json. Reading always builds fresh lists and fills them from JSON arrays when present.
 * Writing always passes both lists, and adds the URL only when it is non-empty. Keys come from
 * decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shared.text.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        fromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonObject, json);
    }

    private static void fromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo jsonObject, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new list replaces any earlier one even when the array is absent, so after parsing the
        // field is an empty list rather than null.
        jsonObject.sceneConf = new ArrayList<Integer>();
        JSONArray sceneConfJSONArray = json.optJSONArray(StringDecoder.decode(
                new byte[]{}, 245));
        if (sceneConfJSONArray != null) {
            for (int i = 0; i < sceneConfJSONArray.length(); i++) {
                Object o = sceneConfJSONArray.opt(i);
                // Each element is cast directly. A JSON null, a string, or a number stored as
                // another type throws ClassCastException, which leaves earlier fields already set.
                jsonObject.sceneConf.add((Integer) o);
            }
        }
        jsonObject.areaConf = new ArrayList<Integer>();
        JSONArray areaConfJSONArray = json.optJSONArray(Decryptor.decrypt2(new byte[]{}, 33));
        if (areaConfJSONArray != null) {
            for (int i = 0; i < areaConfJSONArray.length(); i++) {
                Object o = areaConfJSONArray.opt(i);
                jsonObject.areaConf.add((Integer) o);
            }
        }
        jsonObject.url = json.optString(StringDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(jsonObject.url)) {
            jsonObject.url = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo jsonObject, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar fields, the lists are handed to putValue without a null or empty
        // check.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 126), jsonObject.sceneConf);
        JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 197), jsonObject.areaConf);
        // The URL follows the same rule as the other converters: null and "" are skipped.
        if (jsonObject.url != null && !jsonObject.url.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 186), jsonObject.url);
        }
        return json;
    }
}
