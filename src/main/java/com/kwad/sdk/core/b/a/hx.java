/*
 * Copies five fields of a com.kwad.components.core.n.c.b object to and from a JSONObject, with
 * keys produced by decoding calls. The overrides cast the b_2 argument and delegate to private
 * static helpers. Strings are read with "null" mapped to "", and longs default to 0 except Qc. On
 * writing, zero longs and empty strings are skipped, but Qc is always passed on.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class hx implements d_2 {
    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.n.c.b) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.n.c.b) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject leaves the model unchanged. Otherwise all five fields are assigned, and
     * missing keys reset them to their defaults.
     */
    private static void a(com.kwad.components.core.n.c.b commercialEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialEvent.PZ = jsonObject.optString(Decryptor.decrypt2(new byte[0], 150));
        if (JSONObject.NULL.toString().equals(commercialEvent.PZ)) {
            commercialEvent.PZ = "";
        }
        commercialEvent.Qa = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 115));
        commercialEvent.Qb = jsonObject.optLong(StringDecoder.decode(new byte[0], 2));
        // Qc's fallback is the long parsed from a decoded string. That parse runs on every call,
        // before optLong, whether or not the key is present.
        commercialEvent.Qc = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 162), new Long(Decryptor.decrypt2(new byte[0], 178)).longValue());
        commercialEvent.Qd = jsonObject.optString(StringDecoder.decode(new byte[0], 192));
        if (JSONObject.NULL.toString().equals(commercialEvent.Qd)) {
            commercialEvent.Qd = "";
        }
    }

    /**
     * Uses the passed-in object or a new one, and returns it after the calls below.
     */
    private static JSONObject b(com.kwad.components.core.n.c.b commercialEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String PZ = commercialEvent.PZ;
        if (PZ != null && !PZ.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 170), commercialEvent.PZ);
        }
        long Qa = commercialEvent.Qa;
        if (Qa != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 39), Qa);
        }
        long Qb = commercialEvent.Qb;
        if (Qb != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 100), Qb);
        }
        // Qc has no zero check, so its key is passed on even when Qc is 0.
        com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 221), commercialEvent.Qc);
        String Qd = commercialEvent.Qd;
        if (Qd != null && !Qd.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 54), commercialEvent.Qd);
        }
        return jsonObject;
    }
}
