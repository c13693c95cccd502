/*
 * Maps the single long creativeId of JsCreativeParams to and from JSON. The interface methods cast
 * to that type and delegate to the static fill methods, so another model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.creative.JsCreativeParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CreativeIdParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsCreativeParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsCreativeParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsCreativeParams creativeParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback for a missing or non-numeric key is parsed from a decoded string on each
        // call, and new Long throws NumberFormatException if that text is not a valid long.
        creativeParams.creativeId = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 110), new Long(StringDecoder.decode(new byte[]{-97, -82}, 137)).longValue());
    }

    private static JSONObject fillToJson(JsCreativeParams creativeParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other converters here, the id is written even when it is 0.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 115), creativeParams.creativeId);
        return jSONObject;
    }
}
