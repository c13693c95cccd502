/*
 * Converts a Counter's single count field to and from a JSONObject. The fill and build helpers sit
 * behind the JsonConverter casts.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.data.Counter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

/**
 * {@link Counter}
 */
public final class CounterParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((Counter) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((Counter) jsonModel, json);
    }

    private static void fillFromJson(Counter counter, final JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric key is parsed from a decoded string with new
        // Integer. That constructor throws NumberFormatException if the string is not an integer,
        // and it is evaluated on every call, even when the key is present.
        counter.count = json.optInt(StringDecoder.decode(new byte[0], 87), new Integer(StringDecoder.decode(new byte[0], 255)).intValue());
    }

    private static JSONObject buildJson(Counter counter, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Unlike the other fields in these converters, count is written even when it is 0.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 195), counter.count);
        return result;
    }
}
