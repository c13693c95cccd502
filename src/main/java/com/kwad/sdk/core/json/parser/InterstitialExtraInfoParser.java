/*
 * Converts an InterstitialDailyRecord to and from JSON: a lastShowTime long plus daily show and
 * dismiss counts as ints. The two JsonConverter entry points cast the generic model and forward to
 * private static helpers. Parsing overwrites all three fields from the object and leaves the
 * record alone on null input, and serializing adds only nonzero fields to the given or a new
 * JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.record.InterstitialDailyRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InterstitialExtraInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((InterstitialDailyRecord)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((InterstitialDailyRecord)jsonModel, jSONObject);
    }
    
    /**
     * Each field is read independently, so one absent key zeroes only that field.
     */
    private static void parseFields(InterstitialDailyRecord interstitialDailyRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialDailyRecord.lastShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 195));
        interstitialDailyRecord.dailyShowCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 189));
        // optInt returns 0 when the key is missing or holds a value it cannot coerce to a number.
        interstitialDailyRecord.dailyDismissCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 184));
    }
    
    private static JSONObject toJsonFields(InterstitialDailyRecord interstitialDailyRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // With lastShowTime 0, dailyShowCount 2 and dailyDismissCount 0, only the show count is
        // written.
        if (interstitialDailyRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 152), interstitialDailyRecord.lastShowTime);
        }
        if (interstitialDailyRecord.dailyShowCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 221), interstitialDailyRecord.dailyShowCount);
        }
        if (interstitialDailyRecord.dailyDismissCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), interstitialDailyRecord.dailyDismissCount);
        }
        return jSONObject;
    }
}
