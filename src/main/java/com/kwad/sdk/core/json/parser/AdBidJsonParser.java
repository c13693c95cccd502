/*
 * Maps an AdBid to and from a JSONObject. The public JsonConverter methods cast the generic model
 * to AdBid and hand it to private static helpers. Parsing fills the model's fields in place, and
 * serializing writes into the given object or, when that is null, into a new one. Each key is
 * produced at call time by a StringDecoder.decode or Decryptor.decrypt call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdBidJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdBid) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdBid) jsonModel, jSONObject);
    }

    /**
     * A null source leaves every field of the AdBid as it was, while an absent key resets its
     * field to the opt default, 0 or an empty string.
     */
    private static void parseJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adBid.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 66));
        adBid.ecpm = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 79));
        adBid.bidEcpm = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 106));
        adBid.winNoticeUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 38));
        // optString turns a JSON null into the text of JSONObject.NULL, so this check maps that
        // text, and a literal string with the same text, to an empty string.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    private static JSONObject toJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero numbers and null or empty strings are left out, and parsing the output restores
        // them through the opt defaults; for example an ecpm of 0 is not written and reads back as
        // 0.
        if (adBid.creativeId != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 215), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 67), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 130), adBid.bidEcpm);
        }
        String str = adBid.winNoticeUrl;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), adBid.winNoticeUrl);
        }
        String str2 = adBid.materialId;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 95), adBid.materialId);
        }
        return jSONObject;
    }
}
