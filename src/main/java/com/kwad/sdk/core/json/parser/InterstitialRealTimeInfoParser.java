/*
 * Converts an InterstitialRealTimeInfo between its fields and a JSONObject: two long values,
 * renderType and monitorIndex, and a materialUrl string. The public methods cast the JsonModel and
 * delegate to private static helpers. Parsing turns a JSON null for the URL into an empty string,
 * and serializing writes only nonzero longs and a non-empty URL, so empty values never appear in
 * the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((InterstitialRealTimeInfo)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((InterstitialRealTimeInfo)jsonModel, jSONObject);
    }
    
    private static void parseFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialRealTimeInfo.renderType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 157));
        interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 241));
        // optString returns an empty string for a missing key, but an explicit JSON null can come
        // back as the text "null", which the next check catches.
        interstitialRealTimeInfo.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 152));
        // A string value that is literally "null" is also turned into "" here, since after
        // optString it cannot be told apart from a JSON null.
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }
    
    private static JSONObject toJsonFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0L) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 2), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0L) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 25), interstitialRealTimeInfo.monitorIndex);
        }
        // Checking for null as well as "" covers a null materialUrl as well as an empty one; in
        // both cases no entry is written.
        String str = interstitialRealTimeInfo.materialUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), interstitialRealTimeInfo.materialUrl);
        }
        return jSONObject;
    }
}
