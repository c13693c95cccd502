/*
 * Converts an AdInfo.CutRuleInfo, three int fields, to and from a JSONObject for the d_2
 * interface, casting the b_2 model and delegating to private static overloads.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class dg implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((AdInfo.CutRuleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdInfo.CutRuleInfo) jsonModel, json);
    }

    /**
     * A null json leaves the model unchanged. Otherwise each field gets optInt's result: 0 when
     * the key is missing, and 12 for a numeric string "12".
     */
    private static void a(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        cutRuleInfo.picHeight = json.optInt(Decryptor.decrypt(new byte[0], 207));
        cutRuleInfo.viewTopMargin = json.optInt(StringDecoder.decode(new byte[0], 254));
        cutRuleInfo.safeAreaHeight = json.optInt(StringDecoder.decode(new byte[0], 211));
    }

    /**
     * Returns the given object, or a new one when json is null, with a key only for each non-zero
     * field. For example, picHeight 0 and viewTopMargin 8 yield just one key.
     */
    private static JSONObject b(AdInfo.CutRuleInfo cutRuleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // zero values are left out of the output
        if (cutRuleInfo.picHeight != 0) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 136), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 236), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 194), cutRuleInfo.safeAreaHeight);
        }
        return json;
    }
}
