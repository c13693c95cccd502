/*
 * Maps the creative ID and ad style of the creative JS handler's CreativeInfo to and from a
 * JSONObject, with the public JsonConverter overrides casting and delegating to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeJsHandler.CreativeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CreativeInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((CreativeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CreativeInfo) jsonModel, jSONObject);
    }

    private static void parseJson(CreativeInfo creativeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each fallback is built by parsing decoded text with the Long or Integer constructor, so
        // that text must be a valid number or NumberFormatException is thrown; the fallback
        // applies only when the key is missing or not convertible.
        creativeInfo.creativeId = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 80), new Long(Decryptor.decrypt2(new byte[]{}, 253)).longValue());
        creativeInfo.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 18), new Integer(Decryptor.decrypt2(new byte[]{}, 26)).intValue());
    }

    private static JSONObject toJson(CreativeInfo creativeInfo, JSONObject jSONObject) {
        // Unlike the other converters here, both fields are always written, zero values included.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 9), creativeInfo.creativeId);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), creativeInfo.adStyle);
        return jSONObject;
    }
}
