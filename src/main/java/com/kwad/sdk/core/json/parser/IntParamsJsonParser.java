/*
 * Converts a JsHandlerSwipe.Params, which holds two ints, to and from JSON. Reading sets both
 * fields with optInt, so missing keys give 0, and writing leaves out any field equal to 0. The
 * JsonConverter methods cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsHandlerSwipe;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class IntParamsJsonParser implements JsonConverter {
    private static void parse(JsHandlerSwipe.Params target, JSONObject source) {
        if(source == null) {
            return;
        }

        // Both fields are overwritten on each call, so earlier values do not survive parsing a
        // source that lacks the keys; only a null source leaves them as they were.
        target.type = source.optInt(StringDecoder.decode(new byte[]{}, 178));
        target.value = source.optInt(StringDecoder.decode(new byte[]{}, 155));
    }

    private static JSONObject toJsonObject(JsHandlerSwipe.Params target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (target.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43),
                    target.type);
        }
        if (target.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106),
                    target.value);
        }

        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((JsHandlerSwipe.Params) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((JsHandlerSwipe.Params) object, json);
    }
}
