package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Converts the single title string of a StyleInfo to and from JSON. parseJson and toJson cast and
 * delegate to the static helpers. The title reads as "" when missing or null and is written only
 * when non-empty.
 */
public final class StyleInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Supplying any model other than StyleInfo throws ClassCastException here.
        readFields((AdMatrixInfo.StyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.StyleInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no source object the title stays as it was.
            return;
        }
        styleInfo.title = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 208));
        // A JSON null arrives as the text "null" and is turned into "".
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleInfo styleInfo, JSONObject jSONObject) {
        // The object passed in is filled and returned; a new one is created only when none is
        // given.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty title adds no key, so an unset StyleInfo serialises to {}.
        if (styleInfo.title != null && !styleInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), styleInfo.title);
        }
        return jSONObject;
    }
}
