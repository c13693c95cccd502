/*
 * Converts an AdInfo.AdPreloadInfo to and from a JSONObject; the two JsonConverter methods cast
 * the model and delegate to private static helpers. Reading fills preloadId, preloadType,
 * preloadTips and validityPeriod, and it turns the text "null" into an empty id. Writing leaves
 * out an empty id and a zero type but always writes the tips and the validity period. Keys and
 * defaults come from StringDecoder.decode and Decryptor.decrypt2 calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Reads {@link AdInfo.AdPreloadInfo} from JSON and writes it back.
 */
public final class AdPreloadInfoParser implements JsonConverter {
    private static void parsePreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null and the literal text "null" both end up as an empty preloadId, so the field
        // never holds "null" after parsing.
        adPreloadInfo.preloadId = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 119));
        adPreloadInfo.preloadTips = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 109), new String(StringDecoder.decode(new byte[]{}, 165)));
        // The fallback is parsed from decoded text with new Integer on every call, even when the
        // key is present. Text that is not a decimal integer throws NumberFormatException.
        adPreloadInfo.validityPeriod = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 79), new Integer(Decryptor.decrypt2(new byte[]{}, 208)).intValue());
    }

    private static JSONObject preloadInfoToJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adPreloadInfo.preloadId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), adPreloadInfo.preloadId);
        }
        // Zero is what optInt returns for a missing key, so a zero type is left out.
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 143), adPreloadInfo.preloadType);
        }
        // The tips and validity period are written whatever their value, including null or zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 31), adPreloadInfo.preloadTips);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), adPreloadInfo.validityPeriod);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parsePreloadInfo((AdInfo.AdPreloadInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return preloadInfoToJson((AdInfo.AdPreloadInfo) model, jSONObject);
    }
}
