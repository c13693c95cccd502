/*
 * Converts be.a models, which carry a single int status, to and from JSON. The overridden a casts
 * the model and reads the status with optInt, which gives 0 when the key is absent or not numeric.
 * The overridden b casts the model and passes the status to z.putValue only when it is non-zero,
 * creating a JSONObject when given null.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.be;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

import org.json.JSONObject;

public final class ma implements d_2 {

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        parseStatusInfo((be.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return toJsonStatusInfo((be.a) jsonModel, json);
    }

    private static void parseStatusInfo(be.a webViewStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewStatusInfo.status = json.optInt(VVmH.o0OOo0O(new byte[]{}, 243));
    }

    /**
     * Returns the caller's json when it is non-null. A zero status adds nothing, which matches the
     * parse default.
     */
    private static JSONObject toJsonStatusInfo(be.a webViewStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewStatusInfo.status != 0) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 79), webViewStatusInfo.status);
        }
        return json;
    }

}
