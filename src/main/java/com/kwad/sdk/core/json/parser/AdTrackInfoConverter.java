/*
 * Converts AdInfo.AdTrackInfo, an int type plus a list of strings, to and from JSON through the
 * JsonConverter entry points. Parsing reads the type and copies each array element into a new
 * ArrayList; building writes the type when it is non-zero and always passes the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTrackInfo((AdInfo.AdTrackInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildTrackInfoJson((AdInfo.AdTrackInfo) jsonModel, json);
    }

    private static void parseTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adTrackInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 78));
        // A new list is created even when the array key is missing, so after parsing a non-null
        // json urls is non-null but may be empty.
        adTrackInfo.urls = new ArrayList<>();
        JSONArray urlArray = json.optJSONArray(Decryptor.decrypt2(new byte[]{}, 226));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // The cast throws ClassCastException for an element that is not a String, for
                // example a number or a JSON null, which opt returns as JSONObject.NULL.
                adTrackInfo.urls.add((String) urlArray.opt(i));
            }
        }
    }

    private static JSONObject buildTrackInfoJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero type is left out, and it reads back as 0 through optInt.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 150), adTrackInfo.type);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), adTrackInfo.urls);
        return json;
    }
}
