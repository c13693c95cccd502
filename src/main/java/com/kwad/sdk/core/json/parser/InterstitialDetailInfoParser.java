/*
 * Serializes an InterstitialFrequencyRecord, whose lastShowTime long and todayShowCount int are
 * kept in a JSONObject. Each JsonConverter method casts its JsonModel argument and delegates to a
 * private static helper; the parse side changes the record in place and does nothing for null
 * input, while the write side omits zero values and returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.frequency.InterstitialFrequencyRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InterstitialDetailInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of another type makes this cast throw ClassCastException.
        parseFields((InterstitialFrequencyRecord)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((InterstitialFrequencyRecord)jsonModel, jSONObject);
    }
    
    private static void parseFields(InterstitialFrequencyRecord interstitialFrequencyRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialFrequencyRecord.lastShowTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 119));
        // A missing or non-numeric entry gives 0 here, the same value the writer treats as not
        // worth storing.
        interstitialFrequencyRecord.todayShowCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 20));
    }
    
    private static JSONObject toJsonFields(InterstitialFrequencyRecord interstitialFrequencyRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped for both fields, so a record with no recorded shows serializes as an
        // empty object.
        if (interstitialFrequencyRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 163), interstitialFrequencyRecord.lastShowTime);
        }
        if (interstitialFrequencyRecord.todayShowCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 4), interstitialFrequencyRecord.todayShowCount);
        }
        return jSONObject;
    }
}
