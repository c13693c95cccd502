/*
 * Serialises the four string fields of a WebViewParams to and from a JSONObject. parse reads each
 * field with optString and replaces a JSON null with an empty string; toJsonObject writes a field
 * only when it is non-null and non-empty. The two public overrides cast the JsonModel to
 * WebViewParams and forward it to these helpers, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.preload.model.WebViewParams;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebViewParamsJsonParser implements JsonConverter {
    private static void parse(WebViewParams target, JSONObject source) {
        if(source == null) {
            return;
        }

        // optString yields "null" for a JSON null; keep it as an empty string instead
        target.firstParam = source.optString(StringDecoder.decode(new byte[]{}, 248));
        // The check is repeated for each field because optString returns a value of any type as
        // text, and only the exact text null is cleared; for example, a number 5 stored under the
        // key becomes the string 5.
        if (JSONObject.NULL.toString().equals(target.firstParam)) {
            target.firstParam = "";
        }
        target.secondParam = source.optString(StringDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(target.secondParam)) {
            target.secondParam = "";
        }
        target.thirdParam = source.optString(Decryptor.decrypt2(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(target.thirdParam)) {
            target.thirdParam = "";
        }
        target.fourthParam = source.optString(StringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(target.fourthParam)) {
            target.fourthParam = "";
        }
    }
    private static JSONObject toJsonObject(WebViewParams target, JSONObject json) {
        // When the caller passes null a new object is made; otherwise the fields are added to the
        // caller's object, and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (target.firstParam != null && !target.firstParam.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 194),
                    target.firstParam);
        }
        if (target.secondParam != null && !target.secondParam.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224),
                    target.secondParam);
        }
        if (target.thirdParam != null && !target.thirdParam.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159),
                    target.thirdParam);
        }
        if (target.fourthParam != null && !target.fourthParam.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 66),
                    target.fourthParam);
        }
        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((WebViewParams) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((WebViewParams) object, json);
    }
}
