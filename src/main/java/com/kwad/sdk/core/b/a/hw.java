/*
 * Copies the fields of a com.kwad.sdk.core.network.j object to and from a JSONObject, with each
 * JSON key produced by a Decryptor.decrypt2 or StringDecoder.decode call. The two public overrides
 * cast the b_2 argument to j and hand it to private static helpers. Reading overwrites every
 * listed field. Missing values become 0 or "", and the text "null" becomes "". Writing passes only
 * nonzero numbers and non-empty strings to z.putValue, so fields at their defaults add no keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class hw implements d_2 {
    /**
     * The cast runs before anything else, so a b_2 that is not a j throws ClassCastException and
     * no field is read.
     */
    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.core.network.j) jsonModel, jsonObject);
    }

    /**
     * Uses the same cast as the read path, and returns whatever the private writer returns.
     */
    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.core.network.j) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject returns at once and leaves networkStats untouched. With a non-null object,
     * every field below is assigned, so a key that is absent resets its field to the opt default
     * instead of keeping the earlier value.
     */
    private static void a(com.kwad.sdk.core.network.j networkStats, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 when the key is missing or its value cannot be read as a number. For
        // example, a value of "abc" sets aBX to 0.
        networkStats.aBX = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 52));
        networkStats.aBY = jsonObject.optLong(StringDecoder.decode(new byte[0], 15));
        networkStats.aBZ = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 101));
        // aCa is one of the int fields, along with aCo, aCq, result and aCt to aCw. They are read
        // with optInt, so each gets 0 under the same conditions as the long fields.
        networkStats.aCa = jsonObject.optInt(StringDecoder.decode(new byte[0], 108));
        networkStats.aCb = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 244));
        networkStats.aCc = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 211));
        networkStats.aCd = jsonObject.optLong(StringDecoder.decode(new byte[0], 169));
        networkStats.aCe = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 138));
        networkStats.aCf = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 169));
        networkStats.aCg = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 232));
        networkStats.aCh = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 93));
        networkStats.aCi = jsonObject.optLong(StringDecoder.decode(new byte[0], 3));
        networkStats.aCj = jsonObject.optLong(Decryptor.decrypt2(new byte[0], 3));
        networkStats.aCk = jsonObject.optLong(StringDecoder.decode(new byte[0], 156));
        networkStats.aCl = jsonObject.optLong(StringDecoder.decode(new byte[0], 30));
        networkStats.aCm = jsonObject.optLong(StringDecoder.decode(new byte[0], 166));
        networkStats.aCn = jsonObject.optLong(StringDecoder.decode(new byte[0], 88));
        networkStats.aCo = jsonObject.optInt(StringDecoder.decode(new byte[0], 208));
        // For a JSON null value, optString returns the text of JSONObject.NULL, which is "null".
        // The check below turns that into "", so a value that is JSON null and the literal string
        // "null" both end up as "".
        networkStats.aCp = jsonObject.optString(Decryptor.decrypt2(new byte[0], 247));
        if (JSONObject.NULL.toString().equals(networkStats.aCp)) {
            networkStats.aCp = "";
        }
        networkStats.aCq = jsonObject.optInt(StringDecoder.decode(new byte[0], 174));
        networkStats.result = jsonObject.optInt(Decryptor.decrypt2(new byte[0], 67));
        networkStats.aCr = jsonObject.optLong(StringDecoder.decode(new byte[0], 127));
        // aCs gets the same treatment as aCp: null text is stored as "".
        networkStats.aCs = jsonObject.optString(StringDecoder.decode(new byte[0], 231));
        if (JSONObject.NULL.toString().equals(networkStats.aCs)) {
            networkStats.aCs = "";
        }
        networkStats.aCt = jsonObject.optInt(Decryptor.decrypt2(new byte[0], 3));
        networkStats.aCu = jsonObject.optInt(StringDecoder.decode(new byte[0], 39));
        networkStats.aCv = jsonObject.optInt(StringDecoder.decode(new byte[0], 168));
        networkStats.aCw = jsonObject.optInt(StringDecoder.decode(new byte[0], 71));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one. Because zero
     * and empty fields are skipped, they neither add a key nor change a key already present in a
     * passed-in object.
     */
    private static JSONObject b(com.kwad.sdk.core.network.j networkStats, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each block reads the field once into a local and tests it against 0 only. Negative
        // values still pass, so aBX = -1 is written, while aBX = 0 is not.
        long aBX = networkStats.aBX;
        if (aBX != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 16), aBX);
        }
        long aBY = networkStats.aBY;
        if (aBY != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 50), aBY);
        }
        long aBZ = networkStats.aBZ;
        if (aBZ != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 244), aBZ);
        }
        int aCa = networkStats.aCa;
        if (aCa != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 232), aCa);
        }
        long aCb = networkStats.aCb;
        if (aCb != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 92), aCb);
        }
        long aCc = networkStats.aCc;
        if (aCc != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 238), aCc);
        }
        long aCd = networkStats.aCd;
        if (aCd != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 46), aCd);
        }
        long aCe = networkStats.aCe;
        if (aCe != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 147), aCe);
        }
        long aCf = networkStats.aCf;
        if (aCf != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 242), aCf);
        }
        long aCg = networkStats.aCg;
        if (aCg != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 42), aCg);
        }
        long aCh = networkStats.aCh;
        if (aCh != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 98), aCh);
        }
        long aCi = networkStats.aCi;
        if (aCi != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 124), aCi);
        }
        long aCj = networkStats.aCj;
        if (aCj != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 228), aCj);
        }
        long aCk = networkStats.aCk;
        if (aCk != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 244), aCk);
        }
        long aCl = networkStats.aCl;
        if (aCl != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 61), aCl);
        }
        long aCm = networkStats.aCm;
        if (aCm != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 66), aCm);
        }
        long aCn = networkStats.aCn;
        if (aCn != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 3), aCn);
        }
        int aCo = networkStats.aCo;
        if (aCo != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 94), aCo);
        }
        // A string is passed on only when it is non-null and not "". An aCp that the reader set to
        // "" therefore comes back as a missing key, not as JSON null.
        String aCp = networkStats.aCp;
        if (aCp != null && !aCp.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 220), networkStats.aCp);
        }
        int aCq = networkStats.aCq;
        if (aCq != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 29), aCq);
        }
        // A result of 0 is skipped just like the other ints. Reading the output back gives result
        // 0 again, because optInt on the missing key also yields 0.
        int result = networkStats.result;
        if (result != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 108), result);
        }
        long aCr = networkStats.aCr;
        if (aCr != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 74), aCr);
        }
        String aCs = networkStats.aCs;
        if (aCs != null && !aCs.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 11), networkStats.aCs);
        }
        int aCt = networkStats.aCt;
        if (aCt != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 27), aCt);
        }
        int aCu = networkStats.aCu;
        if (aCu != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 139), aCu);
        }
        int aCv = networkStats.aCv;
        if (aCv != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 109), aCv);
        }
        int aCw = networkStats.aCw;
        if (aCw != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 70), aCw);
        }
        // When a non-null jsonObject came in, this is the same instance, so the caller's own
        // object now holds the added keys.
        return jsonObject;
    }
}
