/*
 * Converts third-party user details (an id, a name, an age, a gender and an interest) between a
 * ThirdPartyUserInfo model and a JSON object. parseJson and toJson cast the generic model and
 * delegate to static helpers. The helpers follow one default rule: missing keys read as 0 or "",
 * and zero or empty values are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.ThirdPartyUserInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ThirdPartyUserInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A JsonModel of any other type makes this cast throw ClassCastException.
        fromJson((ThirdPartyUserInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((ThirdPartyUserInfo) jsonModel, jsonObject);
    }

    private static void fromJson(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        thirdPartyUserInfo.thirdUserId = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 186));
        // optString returns JSON null as the text "null", and this check stores an empty string
        // instead.
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserId)) {
            thirdPartyUserInfo.thirdUserId = "";
        }
        thirdPartyUserInfo.thirdUserName = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdUserName)) {
            thirdPartyUserInfo.thirdUserName = "";
        }
        // Age and gender become 0 when they are absent or not numeric, so a stored 0 cannot be
        // told apart from a value that was never provided.
        thirdPartyUserInfo.thirdAge = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 175));
        thirdPartyUserInfo.thirdGender = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 236));
        thirdPartyUserInfo.thirdInterest = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(thirdPartyUserInfo.thirdInterest)) {
            thirdPartyUserInfo.thirdInterest = "";
        }
    }

    /**
     * Fills the passed object, or a new one when the argument is null, and returns it.
     */
    private static JSONObject toJson(ThirdPartyUserInfo thirdPartyUserInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String thirdUserId = thirdPartyUserInfo.thirdUserId;
        if (!(thirdUserId == null || thirdUserId.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 194), thirdPartyUserInfo.thirdUserId);
        }
        String thirdUserName = thirdPartyUserInfo.thirdUserName;
        if (!(thirdUserName == null || thirdUserName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 223), thirdPartyUserInfo.thirdUserName);
        }
        // An age of 0 is omitted, which matches the 0 that fromJson assigns to a missing key, so
        // writing and then reading keeps the value.
        if (thirdPartyUserInfo.thirdAge != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 240), thirdPartyUserInfo.thirdAge);
        }
        if (thirdPartyUserInfo.thirdGender != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 184), thirdPartyUserInfo.thirdGender);
        }
        String thirdInterest = thirdPartyUserInfo.thirdInterest;
        if (!(thirdInterest == null || thirdInterest.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 43), thirdPartyUserInfo.thirdInterest);
        }
        return jsonObject;
    }
}
