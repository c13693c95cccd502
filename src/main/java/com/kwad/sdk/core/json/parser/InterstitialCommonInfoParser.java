/*
 * Persists an InterstitialShowRecord as JSON, covering its lastShowTime long and showCount int.
 * The JsonConverter methods cast the model and delegate to private static helpers; parsing writes
 * straight into the record's fields and ignores a null object, and serialization fills the
 * supplied object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.record.InterstitialShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InterstitialCommonInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((InterstitialShowRecord)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((InterstitialShowRecord)jsonModel, jSONObject);
    }
    
    private static void parseFields(InterstitialShowRecord interstitialShowRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt return 0 when the key is missing or not numeric, so partial JSON
        // yields zeroed fields rather than an exception.
        interstitialShowRecord.lastShowTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 188));
        interstitialShowRecord.showCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 119));
    }
    
    private static JSONObject toJsonFields(InterstitialShowRecord interstitialShowRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only nonzero values are emitted; for example, a record with lastShowTime 0 and showCount
        // 3 produces a single entry, for the count.
        if (interstitialShowRecord.lastShowTime != 0L) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 222), interstitialShowRecord.lastShowTime);
        }
        if (interstitialShowRecord.showCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 63), interstitialShowRecord.showCount);
        }
        return jSONObject;
    }
}
