/*
 * Maps a reward-check monitoring record of int and long fields, from check type and request status
 * through to environment type, between the object and a JSONObject. The interface methods cast the
 * generic model and delegate to the private pair. The reader takes every absent key as 0, and the
 * writer omits every field equal to 0, so a round trip keeps the values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class iz implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((RewardCheckMonitorInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((RewardCheckMonitorInfo) model, json);
    }

    /**
     * A null object returns without touching the record.
     */
    private static void a(RewardCheckMonitorInfo info, JSONObject obj) {
        if (obj == null) {
            return;
        }

        // optInt and optLong return 0 for missing or non-numeric values, so a partial payload
        // still fills every field.
        info.checkType = obj.optInt(StringDecoder.decode(new byte[]{}, 253));

        info.requestStatus = obj.optInt(Decryptor.decrypt2(new byte[]{}, 30));

        info.code = obj.optInt(Decryptor.decrypt2(new byte[]{}, 73));

        info.creativeId = obj.optLong(Decryptor.decrypt2(new byte[]{}, 28));

        info.dataLoadInterval = obj.optLong(Decryptor.decrypt2(new byte[]{}, 176));

        info.posId = obj.optLong(Decryptor.decrypt2(new byte[]{}, 235));

        info.enviType = obj.optInt(StringDecoder.decode(new byte[]{}, 53));
    }

    private static JSONObject b(RewardCheckMonitorInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is written only when nonzero. A record with a code of 0 and status 0
        // therefore omits both keys, and reading it back gives 0 for each again.
        if (info.checkType != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 167), info.checkType);
        }
        if (info.requestStatus != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 177), info.requestStatus);
        }
        if (info.code != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 120), info.code);
        }
        // The long identifiers use the same zero test, so an id of 0 cannot be told apart from one
        // that was never set.
        if (info.creativeId != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 34), info.creativeId);
        }
        if (info.dataLoadInterval != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 240), info.dataLoadInterval);
        }
        if (info.posId != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 121), info.posId);
        }
        if (info.enviType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 66), info.enviType);
        }
        return json;
    }
}
