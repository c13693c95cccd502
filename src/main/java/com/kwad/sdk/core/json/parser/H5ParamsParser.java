/*
 * Converts JsH5Params, made of the type, style and index integers and a url string, to and from
 * JSON. parseJson and toJson cast the model and hand off to the static fill methods, and a wrong
 * model type throws ClassCastException. Zero ints and a null or empty url are left out on write,
 * and absent keys read back as 0 or "", so those values survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.h5.JsH5Params;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class H5ParamsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsH5Params) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsH5Params) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsH5Params h5Params, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing, so index 0 and an absent index cannot be told
        // apart.
        h5Params.type = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 192));
        h5Params.style = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 73));
        h5Params.index = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 228));
        h5Params.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 163));
        // A url whose text is "null", as a JSON null may come back from optString, is reset to "".
        if (JSONObject.NULL.toString().equals(h5Params.url)) {
            h5Params.url = "";
        }
    }

    private static JSONObject fillToJson(JsH5Params h5Params, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (h5Params.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 59), h5Params.type);
        }
        if (h5Params.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), h5Params.style);
        }
        if (h5Params.index != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 136), h5Params.index);
        }
        // equals("") is reached only after the null check, so a null url is skipped without error.
        if (h5Params.url != null && !h5Params.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 112), h5Params.url);
        }
        return jSONObject;
    }
}
