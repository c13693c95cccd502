/*
 * Maps an insert-screen ad info model to and from a JSONObject for the d_2 converter interface.
 * The public a and b cast the generic b_2 model and delegate to private static overloads, so
 * passing any other model type throws ClassCastException. Reading fills every field, using opt
 * defaults for absent keys. Writing skips most fields that are still zero, false or empty, so a
 * later read restores the same value from those defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class y implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it.
     */
    private static JSONObject b(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 86), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Always written, like cycleAggregateInterval: on read, a missing key yields a parsed
        // default rather than 0, so skipping a 0 here could change the value after a round trip.
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 108), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 140), adInsertScreenInfo.cycleAggregateStyle);
        }
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 73), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 40), adInsertScreenInfo.retainWindowStyle);
        }
        String str = adInsertScreenInfo.retainWindowText;
        // Null and empty text are both skipped, matching the read side, which turns a missing or
        // JSON-null value into "".
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 105), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 48), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 142), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }

    /**
     * A null object leaves the model untouched; otherwise every field is overwritten, including
     * those whose keys are absent.
     */
    private static void a(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 51));
        // The fallback is parsed with new Integer, which throws NumberFormatException if the
        // decoded text is not a decimal integer.
        adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 140), new Integer(StringDecoder.decode(new byte[]{}, 52)).intValue());
        adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 71));
        adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 189), new Integer(StringDecoder.decode(new byte[]{}, 83)).intValue());
        adInsertScreenInfo.autoCloseTime = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 152));
        adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 249));
        adInsertScreenInfo.retainWindowText = jSONObject.optString(StringDecoder.decode(new byte[]{}, 60));
        // optString reports an explicit JSON null as the text "null", so it is reset to ""; a real
        // string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
            adInsertScreenInfo.retainWindowText = "";
        }
        adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 17));
        adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 10));
    }
}
