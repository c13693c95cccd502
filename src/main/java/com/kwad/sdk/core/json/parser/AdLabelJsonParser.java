/*
 * Converts AdLabelImpl to and from a JSONObject for the JsonConverter interface. Reading fills two
 * int fields, five string fields and one long field, with missing keys falling back to 0, an empty
 * string or 0L. Writing emits only non-zero numbers and non-empty strings. A round trip therefore
 * keeps set values, but cannot tell an absent field from one set to its default.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

public final class AdLabelJsonParser implements JsonConverter {
    private static void fromJson(AdLabelImpl adLabelImpl, JSONObject json) {
        // Null input returns at once, leaving the model's current values in place.
        if (json == null) {
            return;
        }
        adLabelImpl.thirdAge = json.optInt(Decryptor.decrypt2(new byte[]{}, 146));
        adLabelImpl.thirdGender = json.optInt(StringDecoder.decode(new byte[]{}, 225));
        adLabelImpl.thirdInterest = json.optString(Decryptor.decrypt2(new byte[]{}, 232));
        // Each string field repeats this check because optString turns a JSON null into the text
        // 'null'. A genuine 'null' string is emptied too.
        if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
            adLabelImpl.thirdInterest = "";
        }
        adLabelImpl.prevTitle = json.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
            adLabelImpl.prevTitle = "";
        }
        adLabelImpl.postTitle = json.optString(Decryptor.decrypt2(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
            adLabelImpl.postTitle = "";
        }
        adLabelImpl.historyTitle = json.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
            adLabelImpl.historyTitle = "";
        }
        adLabelImpl.channel = json.optString(Decryptor.decrypt2(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
            adLabelImpl.channel = "";
        }
        // Yields 0 when the key is missing, the same value toJson treats as unset.
        adLabelImpl.cpmBidFloor = json.optLong(Decryptor.decrypt2(new byte[]{}, 114));
    }

    private static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject json) {
        // Keys are written into the supplied object when one is given, so its existing entries
        // survive; otherwise a new object is made.
        if (json == null) {
            json = new JSONObject();
        }
        if (adLabelImpl.thirdAge != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 145), adLabelImpl.thirdGender);
        }
        String thirdInterest = adLabelImpl.thirdInterest;
        // Strings are skipped when null or empty, so both states serialize the same way, as an
        // absent key.
        if (thirdInterest != null && !thirdInterest.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 236), adLabelImpl.thirdInterest);
        }
        String prevTitle = adLabelImpl.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), adLabelImpl.prevTitle);
        }
        String postTitle = adLabelImpl.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 188), adLabelImpl.postTitle);
        }
        String historyTitle = adLabelImpl.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 219), adLabelImpl.historyTitle);
        }
        String channel = adLabelImpl.channel;
        if (channel != null && !channel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 172), adLabelImpl.channel);
        }
        // A bid floor of 0 is treated as unset and is not written.
        if (adLabelImpl.cpmBidFloor != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 83), adLabelImpl.cpmBidFloor);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Casts to AdLabelImpl; any other JsonModel throws ClassCastException.
        fromJson((AdLabelImpl) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdLabelImpl) jsonModel, json);
    }
}
