/*
 * Converts the ad-log retry configuration model (enabled flag, batch size, interval, max count,
 * debug flag) to and from JSON. Reading uses opt accessors, with fallbacks for the three numeric
 * fields. Writing always emits the three numbers but emits each flag only when true, so false
 * flags are absent from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.retry.AdLogConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdLogConfigInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((AdLogConfigInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((AdLogConfigInfo) jsonModel, jsonObject);
    }

    private static void parseItemFields(AdLogConfigInfo adLogConfigInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLogConfigInfo.enabled = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 147));
            // Each fallback is built by parsing a decoded string with new Integer or new Long
            // every time this runs, even when the key is present, and a non-numeric string there
            // would throw NumberFormatException. Missing boolean keys read as false.
            adLogConfigInfo.batchSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 236), new Integer(StringDecoder.decode(new byte[]{}, 193)).intValue());
            adLogConfigInfo.interval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 235), new Long(Decryptor.decrypt2(new byte[]{}, 34)).longValue());
            adLogConfigInfo.maxCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 213), new Integer(StringDecoder.decode(new byte[]{}, 197)).intValue());
            adLogConfigInfo.debug = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 75));
        }
    }

    private static JSONObject buildItemJson(AdLogConfigInfo adLogConfigInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLogConfigInfo.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 149), adLogConfigInfo.enabled);
        }
        // Numbers are written even when zero: if one were omitted, reading it back would give the
        // parsed fallback instead of 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 34), adLogConfigInfo.batchSize);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 123), adLogConfigInfo.interval);
        JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 230), adLogConfigInfo.maxCount);
        if (adLogConfigInfo.debug) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 67), adLogConfigInfo.debug);
        }
        return jsonObject;
    }
}
