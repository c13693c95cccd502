/*
 * Maps a RequestModel to and from an org.json JSONObject, one key per field. parseJson and toJson
 * only cast the generic JsonModel and hand it to the two private static helpers, so any other
 * model type fails with a ClassCastException. Each key name is computed at run time by
 * StringDecoder.decode or Decryptor.decrypt from a byte array and an int, not written as a
 * literal. Reading fills every listed field, turning absent strings into empty ones and absent
 * numbers into zero. Writing leaves out fields that hold those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models; all the work happens in the
 * static helpers.
 */
public final class RequestModelJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, org.json.JSONObject jSONObject) {
        // The cast runs before parseModel checks for null, so a model of the wrong type throws
        // even when jSONObject is null.
        parseModel((com.kwad.sdk.core.request.model.RequestModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The caller may pass an existing JSONObject to add keys to, or null to have buildJson
        // create one.
        return buildJson((com.kwad.sdk.core.request.model.RequestModel) jsonModel, jSONObject);
    }

    /**
     * A null source leaves the model untouched. A non-null source overwrites every listed field,
     * even when its key is missing, so values left over from an earlier parse do not survive.
     */
    private static void parseModel(com.kwad.sdk.core.request.model.RequestModel requestModel, org.json.JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key. Depending on the org.json implementation, it can
        // give the text "null" for an explicit JSON null. The check below maps that text to "",
        // and it does the same to a string value that really is "null". Every string field repeats
        // this pattern.
        requestModel.strValue1 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(requestModel.strValue1)) {
            requestModel.strValue1 = "";
        }
        requestModel.strValue2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(requestModel.strValue2)) {
            requestModel.strValue2 = "";
        }
        requestModel.strValue3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(requestModel.strValue3)) {
            requestModel.strValue3 = "";
        }
        requestModel.strValue4 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(requestModel.strValue4)) {
            requestModel.strValue4 = "";
        }
        requestModel.strValue5 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(requestModel.strValue5)) {
            requestModel.strValue5 = "";
        }
        requestModel.strValue6 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(requestModel.strValue6)) {
            requestModel.strValue6 = "";
        }
        requestModel.strValue7 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(requestModel.strValue7)) {
            requestModel.strValue7 = "";
        }
        requestModel.strValue8 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(requestModel.strValue8)) {
            requestModel.strValue8 = "";
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number, so a
        // value of "abc" leaves intValue1 at 0. A numeric string such as "12" is coerced to 12,
        // and 3.9 is truncated to 3.
        requestModel.intValue1 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 12));
        requestModel.intValue2 = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 75));
        requestModel.strValue9 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(requestModel.strValue9)) {
            requestModel.strValue9 = "";
        }
        requestModel.strValue10 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(requestModel.strValue10)) {
            requestModel.strValue10 = "";
        }
        requestModel.intValue3 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 38));
        requestModel.intValue4 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 0));
        requestModel.intValue5 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 191));
        requestModel.intValue6 = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 230));
        requestModel.strValue11 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(requestModel.strValue11)) {
            requestModel.strValue11 = "";
        }
        requestModel.strValue12 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(requestModel.strValue12)) {
            requestModel.strValue12 = "";
        }
        requestModel.strValue13 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(requestModel.strValue13)) {
            requestModel.strValue13 = "";
        }
        requestModel.intValue7 = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 30));
        requestModel.strValue14 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(requestModel.strValue14)) {
            requestModel.strValue14 = "";
        }
        requestModel.strValue15 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(requestModel.strValue15)) {
            requestModel.strValue15 = "";
        }
        requestModel.strValue16 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(requestModel.strValue16)) {
            requestModel.strValue16 = "";
        }
        requestModel.strValue17 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(requestModel.strValue17)) {
            requestModel.strValue17 = "";
        }
        // optJSONArray returns null when the key is missing or its value is not an array.
        // arrayValue1 can therefore be null after parsing, and unlike the strings it is not
        // normalized.
        requestModel.arrayValue1 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 22));
        requestModel.strValue18 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(requestModel.strValue18)) {
            requestModel.strValue18 = "";
        }
        // uaid sits between strValue18 and strValue19 and gets the same missing-or-"null" handling
        // as the numbered strings.
        requestModel.uaid = jSONObject.optString(StringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(requestModel.uaid)) {
            requestModel.uaid = "";
        }
        requestModel.strValue19 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(requestModel.strValue19)) {
            requestModel.strValue19 = "";
        }
        requestModel.intValue8 = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 147));
        requestModel.strValue20 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(requestModel.strValue20)) {
            requestModel.strValue20 = "";
        }
        requestModel.strValue21 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(requestModel.strValue21)) {
            requestModel.strValue21 = "";
        }
        requestModel.strValue22 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(requestModel.strValue22)) {
            requestModel.strValue22 = "";
        }
        // optLong keeps the full 64-bit range, so a value such as 10000000000, which an int field
        // could not hold, survives intact.
        requestModel.longValue1 = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 64));
        requestModel.strValue23 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(requestModel.strValue23)) {
            requestModel.strValue23 = "";
        }
        requestModel.strValue24 = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(requestModel.strValue24)) {
            requestModel.strValue24 = "";
        }
    }

    /**
     * Writes fields in the same order parseModel reads them and returns the object it filled. Each
     * field's key here comes from its own decode or decrypt call, separate from the call
     * parseModel uses for that field. A string is written only when it is non-null and non-empty,
     * and a number only when it is non-zero.
     */
    private static JSONObject buildJson(com.kwad.sdk.core.request.model.RequestModel requestModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = requestModel.strValue1;
        // The null test short-circuits before equals is called. An empty string counts as unset,
        // so a model parsed from an object without this key produces output that also lacks it.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), requestModel.strValue1);
        }
        String str2 = requestModel.strValue2;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 132), requestModel.strValue2);
        }
        String str3 = requestModel.strValue3;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 96), requestModel.strValue3);
        }
        String str4 = requestModel.strValue4;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166), requestModel.strValue4);
        }
        String str5 = requestModel.strValue5;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 195), requestModel.strValue5);
        }
        String str6 = requestModel.strValue6;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 236), requestModel.strValue6);
        }
        String str7 = requestModel.strValue7;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 11), requestModel.strValue7);
        }
        String str8 = requestModel.strValue8;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 254), requestModel.strValue8);
        }
        int i = requestModel.intValue1;
        // Zero counts as unset, so a field that really holds 0 is omitted. Reading that output
        // back through optInt still yields 0, so the value round-trips.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 160), i);
        }
        int i2 = requestModel.intValue2;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 254), i2);
        }
        String str9 = requestModel.strValue9;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 107), requestModel.strValue9);
        }
        String str10 = requestModel.strValue10;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), requestModel.strValue10);
        }
        int i3 = requestModel.intValue3;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 82), i3);
        }
        int i4 = requestModel.intValue4;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 155), i4);
        }
        int i5 = requestModel.intValue5;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 197), i5);
        }
        int i6 = requestModel.intValue6;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 64), i6);
        }
        String str11 = requestModel.strValue11;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 48), requestModel.strValue11);
        }
        String str12 = requestModel.strValue12;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 205), requestModel.strValue12);
        }
        String str13 = requestModel.strValue13;
        if (str13 != null && !str13.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 249), requestModel.strValue13);
        }
        int i7 = requestModel.intValue7;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 208), i7);
        }
        String str14 = requestModel.strValue14;
        if (str14 != null && !str14.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 133), requestModel.strValue14);
        }
        String str15 = requestModel.strValue15;
        if (str15 != null && !str15.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 135), requestModel.strValue15);
        }
        String str16 = requestModel.strValue16;
        if (str16 != null && !str16.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 49), requestModel.strValue16);
        }
        String str17 = requestModel.strValue17;
        if (str17 != null && !str17.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 190), requestModel.strValue17);
        }
        // arrayValue1 is the only field passed to putValue with no check. A null or empty array is
        // handed over as is, and what happens to null depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 140), requestModel.arrayValue1);
        String str18 = requestModel.strValue18;
        if (str18 != null && !str18.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 142), requestModel.strValue18);
        }
        // From here the local names run one ahead of the model fields: uaid goes into str19,
        // strValue19 into str20, and so on up to strValue24 in str25.
        String str19 = requestModel.uaid;
        if (str19 != null && !str19.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), requestModel.uaid);
        }
        String str20 = requestModel.strValue19;
        if (str20 != null && !str20.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 224), requestModel.strValue19);
        }
        int i8 = requestModel.intValue8;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 209), i8);
        }
        String str21 = requestModel.strValue20;
        if (str21 != null && !str21.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 71), requestModel.strValue20);
        }
        String str22 = requestModel.strValue21;
        if (str22 != null && !str22.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 249), requestModel.strValue21);
        }
        String str23 = requestModel.strValue22;
        if (str23 != null && !str23.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 7), requestModel.strValue22);
        }
        long j = requestModel.longValue1;
        // The comparison is against 0 as a long, so any nonzero value is written, including
        // negatives.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 160), j);
        }
        String str24 = requestModel.strValue23;
        if (str24 != null && !str24.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 2), requestModel.strValue23);
        }
        String str25 = requestModel.strValue24;
        if (str25 != null && !str25.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 241), requestModel.strValue24);
        }
        // When a non-null object was passed in, this returns that same instance with keys added,
        // so a caller holding it sees the changes either way.
        return jSONObject;
    }
}
