/*
 * Moves a reward model's long field hi and int field sy between the object and a JSONObject. The
 * two interface methods cast the generic model first, so passing a model of another type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class jb implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.ad.reward.h.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.ad.reward.h.b) model, json);
    }

    private static void a(com.kwad.components.ad.reward.h.b rewardInfo, JSONObject obj) {
        if (obj == null) {
            return;
        }

        // A missing key reads as 0 through optLong and optInt.
        rewardInfo.hi = obj.optLong(StringDecoder.decode(new byte[]{}, 217));

        rewardInfo.sy = obj.optInt(Decryptor.decrypt2(new byte[]{}, 11));
    }

    private static JSONObject b(com.kwad.components.ad.reward.h.b rewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are skipped, so a model with both fields at 0 serializes to an empty object.
        if (rewardInfo.hi != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 215), rewardInfo.hi);
        }
        if (rewardInfo.sy != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 8), rewardInfo.sy);
        }
        return json;
    }
}
