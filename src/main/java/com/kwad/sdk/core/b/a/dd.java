/*
 * Converts a CouponInfo to and from a JSONObject for the d_2 interface, where the public a and b
 * cast the b_2 model and delegate to private static overloads. Every field is a string. Reading
 * takes each with optString, which turns a JSON null or a missing key into "". Writing emits a
 * field only when it is neither null nor empty. Keys are produced by decoding calls at each use,
 * and nothing is nested.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class dd implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // A model of another type makes this cast throw ClassCastException.
        a((CouponInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((CouponInfo) jsonModel, json);
    }

    /**
     * With a null json nothing is assigned and the model keeps its previous values. Otherwise all
     * nine fields are overwritten, with "" for keys that are absent.
     */
    private static void a(CouponInfo couponInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null; such values are stored as empty strings
        couponInfo.displayName = json.optString(StringDecoder.decode(new byte[0], 110));
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = json.optString(Decryptor.decrypt(new byte[0], 76));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        // optString converts non-string values to text, so a numeric value 5 is stored as "5" and
        // true as "true".
        couponInfo.displayValue = json.optString(Decryptor.decrypt(new byte[0], 21));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = json.optString(Decryptor.decrypt(new byte[0], 40));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = json.optString(StringDecoder.decode(new byte[0], 249));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = json.optString(Decryptor.decrypt(new byte[0], 113));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = json.optString(StringDecoder.decode(new byte[0], 26));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // Fetch times are kept as raw text with no parsing or range check, so a JSON number
        // 1700000000 would be stored as the string "1700000000".
        couponInfo.startFetchTime = json.optString(Decryptor.decrypt(new byte[0], 249));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = json.optString(Decryptor.decrypt(new byte[0], 248));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    /**
     * Writes into the given object and returns it, or into a new JSONObject when json is null.
     * Each field is guarded against null and "", so a CouponInfo with only displayName set yields
     * a single key.
     */
    private static JSONObject b(CouponInfo couponInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check comes first, so equals is never called on a null field.
        if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 61), couponInfo.displayName);
        }
        if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 104), couponInfo.displayTitle);
        }
        if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 83), couponInfo.displayValue);
        }
        if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 16), couponInfo.displayBase);
        }
        if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 223), couponInfo.displayType);
        }
        if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 157), couponInfo.displayActionWords);
        }
        if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 1), couponInfo.displayDiscount);
        }
        if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 199), couponInfo.startFetchTime);
        }
        if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 228), couponInfo.endFetchTime);
        }
        return json;
    }
}
