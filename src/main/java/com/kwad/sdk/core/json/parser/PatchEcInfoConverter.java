/*
 * Copies the e-commerce patch fields of AdStyleInfo.PlayDetailInfo.PatchEcInfo between the model
 * and JSON. parseJson fills nine string fields and one int field from a JSONObject, and toJson
 * writes back only the fields that hold non-default values. Each JSON key is produced at runtime
 * by StringDecoder.decode or Decryptor.decrypt2 from a byte array and a number. The two methods
 * share no state except the model passed in, so they can be called in any order.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

// Fields are stored under JSON keys decoded at runtime.
public final class PatchEcInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        AdStyleInfo.PlayDetailInfo.PatchEcInfo m = (AdStyleInfo.PlayDetailInfo.PatchEcInfo) model;
        // A null JSONObject returns before any field is touched, so the model keeps its previous
        // values.
        if (jsonObject == null) return;
        // optString yields an empty string for a missing key; where it yields the text "null" for
        // a JSON null, the next check replaces it with an empty string, so a real string value of
        // "null" also becomes empty.
        m.strongStyleItemId = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(m.strongStyleItemId)) m.strongStyleItemId = "";
        m.strongStylePicUrl = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(m.strongStylePicUrl)) m.strongStylePicUrl = "";
        m.strongStyleItemUrl = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(m.strongStyleItemUrl)) m.strongStyleItemUrl = "";
        m.strongStyleItemPrice = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(m.strongStyleItemPrice)) m.strongStyleItemPrice = "";
        m.strongStylePriceAfterComm = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(m.strongStylePriceAfterComm)) m.strongStylePriceAfterComm = "";
        m.strongStyleUserCommAmountBuying = jsonObject.optString(StringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(m.strongStyleUserCommAmountBuying)) m.strongStyleUserCommAmountBuying = "";
        m.strongStyleUserCommAmountSharing = jsonObject.optString(StringDecoder.decode(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(m.strongStyleUserCommAmountSharing)) m.strongStyleUserCommAmountSharing = "";
        m.nebulaKwaiLink = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(m.nebulaKwaiLink)) m.nebulaKwaiLink = "";
        m.linkCode = jsonObject.optString(StringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(m.linkCode)) m.linkCode = "";
        // platformTypeCode falls back to 0 when the key is missing or not numeric, which is the
        // same value that toJson omits.
        m.platformTypeCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 142));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        AdStyleInfo.PlayDetailInfo.PatchEcInfo m = (AdStyleInfo.PlayDetailInfo.PatchEcInfo) model;
        // A caller may pass an existing JSONObject to add these keys to; null starts a fresh one,
        // and whichever object is used is returned.
        if (json == null) json = new JSONObject();
        // Null and empty strings are both skipped, so a field left empty by a missing key stays
        // absent on output; for example, a linkCode of "" writes no key.
        if (m.strongStyleItemId != null && !m.strongStyleItemId.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), m.strongStyleItemId);
        if (m.strongStylePicUrl != null && !m.strongStylePicUrl.equals(""))
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 255), m.strongStylePicUrl);
        if (m.strongStyleItemUrl != null && !m.strongStyleItemUrl.equals(""))
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 46), m.strongStyleItemUrl);
        if (m.strongStyleItemPrice != null && !m.strongStyleItemPrice.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 165), m.strongStyleItemPrice);
        if (m.strongStylePriceAfterComm != null && !m.strongStylePriceAfterComm.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), m.strongStylePriceAfterComm);
        if (m.strongStyleUserCommAmountBuying != null && !m.strongStyleUserCommAmountBuying.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 115), m.strongStyleUserCommAmountBuying);
        if (m.strongStyleUserCommAmountSharing != null && !m.strongStyleUserCommAmountSharing.equals(""))
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 199), m.strongStyleUserCommAmountSharing);
        if (m.nebulaKwaiLink != null && !m.nebulaKwaiLink.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), m.nebulaKwaiLink);
        if (m.linkCode != null && !m.linkCode.equals(""))
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 189), m.linkCode);
        // A platformTypeCode of 0 is omitted, mirroring the optInt default used when parsing.
        if (m.platformTypeCode != 0)
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 126), m.platformTypeCode);
        return json;
    }
}
