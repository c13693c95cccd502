/*
 * Serializes a reward fraud-verify setting made of an advance time in milliseconds and an on/off
 * switch.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ja implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.RewardFraudVerifyInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.RewardFraudVerifyInfo) model, json);
    }

    private static void a(AdInfo.RewardFraudVerifyInfo info, JSONObject obj) {
        if (obj == null) {
            return;
        }

        // The fallback for a missing or non-numeric value comes from parsing a decoded string with
        // new Integer. That constructor throws NumberFormatException if the string is not a valid
        // integer.
        info.fraudVerifyAdvanceMs = obj.optInt(Decryptor.decrypt2(new byte[]{}, 111), new Integer(StringDecoder.decode(new byte[]{}, 9)));

        // optBoolean gives false when the key is absent, matching the writer, which skips a false
        // switch.
        info.fraudVerifySwitch = obj.optBoolean(Decryptor.decrypt2(new byte[]{}, 164));
    }

    private static JSONObject b(AdInfo.RewardFraudVerifyInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The advance time is written with no zero check, so it always appears in the output,
        // unlike the switch below.
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 173), info.fraudVerifyAdvanceMs);
        if (info.fraudVerifySwitch) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 193), info.fraudVerifySwitch);
        }
        return json;
    }
}
