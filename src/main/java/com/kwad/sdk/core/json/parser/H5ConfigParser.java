/*
 * Reads and writes an AdInfo.H5Config made of three integer flags, a tag tip string and two
 * boolean switches. The interface methods cast to H5Config and delegate to static fill methods. A
 * null source JSON leaves the config unchanged, and a null target makes a new JSONObject that is
 * returned. Writing omits default values, except deeplinkOptimizeSwitch, which is always emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class H5ConfigParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdInfo.H5Config) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((AdInfo.H5Config) jsonModel, jSONObject);
    }

    private static void fillFromJson(AdInfo.H5Config h5Config, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each int uses optInt, so missing or non-numeric keys give 0.
        h5Config.apiMisTouch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 116));
        h5Config.apiAdTag = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 106));
        h5Config.apiBreathLamp = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 235));
        h5Config.tagTip = jsonObject.optString(StringDecoder.decode(new byte[]{}, 34));
        // Collapses the text "null", as optString may render a JSON null, to "".
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        // optBoolean defaults to false when the key is absent.
        h5Config.aggregateMiddlePageShowPathSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 169));
        // The default comes from new Boolean on a decoded string, which is true only when that
        // text equals "true" ignoring case, and false otherwise.
        h5Config.deeplinkOptimizeSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 144), new Boolean(Decryptor.decrypt2(new byte[]{}, 65)).booleanValue());
    }

    private static JSONObject fillToJson(AdInfo.H5Config h5Config, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 242), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 40), h5Config.apiBreathLamp);
        }
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176), h5Config.tagTip);
        }
        // Only true is written, and false is left out and reads back as false.
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        // Written unconditionally, so a false value still appears in the output, unlike the other
        // boolean.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 62), h5Config.deeplinkOptimizeSwitch);
        return jSONObject;
    }
}
