/*
 * Reads and writes an advertiser profile for AdInfo.AdvertiserInfo: a user id, several display
 * strings, a followed flag, a fan count and a brief text. parseJson casts the model and calls
 * fillAdvertiserInfo, which pulls each field with an opt getter, so missing keys fall back to 0,
 * false or "". toJson calls buildAdvertiserJson, which writes only the fields that differ from
 * those defaults. All keys are decoded at runtime from byte arrays through decrypt2, separately on
 * each side, so changing a key means changing both the read call and the write call for that
 * field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdvertiserInfoJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillAdvertiserInfo((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAdvertiserJson((AdInfo.AdvertiserInfo) jsonModel, jsonObject);
    }

    private static void fillAdvertiserInfo(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        // The whole body is skipped for a null object, so no field is cleared.
        if (jSONObject != null) {
            // userId is a long. A missing key gives 0, and toJson also leaves 0 out.
            advertiserInfo.userId = jSONObject.optLong(Decryptor.decrypt2(new byte[]{

            }, 94));
            advertiserInfo.userName = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 182));
            // optString returns a JSON null as the four-letter string "null". Each string field
            // below repeats this check and stores "" instead, so the write side can skip it.
            if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
                advertiserInfo.userName = "";
            }
            advertiserInfo.rawUserName = jSONObject.optString(StringDecoder.decrypt2(new byte[]{

            }, 75));
            if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
                advertiserInfo.rawUserName = "";
            }
            advertiserInfo.userGender = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 168));
            if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
                advertiserInfo.userGender = "";
            }
            advertiserInfo.portraitUrl = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 195));
            if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
                advertiserInfo.portraitUrl = "";
            }
            advertiserInfo.adAuthorText = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 65));
            if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
                advertiserInfo.adAuthorText = "";
            }
            advertiserInfo.authorIconGuide = jSONObject.optString(StringDecoder.decrypt2(new byte[]{

            }, 228));
            if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
                advertiserInfo.authorIconGuide = "";
            }
            // optBoolean gives false when the key is missing.
            advertiserInfo.followed = jSONObject.optBoolean(StringDecoder.decrypt2(new byte[]{

            }, 50));
            // fansCount is an int, so optInt narrows a larger stored number to int.
            advertiserInfo.fansCount = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{

            }, 92));
            advertiserInfo.brief = jSONObject.optString(StringDecoder.decrypt2(new byte[]{

            }, 173));
            if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
                advertiserInfo.brief = "";
            }
        }
    }

    private static JSONObject buildAdvertiserJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Without a target object a new one is created and returned. Otherwise the given
            // object is filled and returned.
            jSONObject = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 100), advertiserInfo.userId);
        }
        // Each string is written only when it is non-null and non-empty. For example, a userName
        // of "" from a parsed JSON null is skipped, and re-parsing the output yields "" again.
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 83), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 211), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 198), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 145), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 77), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 254), advertiserInfo.authorIconGuide);
        }
        // Only true is written. False is the parse default, so leaving it out loses nothing on a
        // round trip.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 185), advertiserInfo.followed);
        }
        // A fan count of 0 is omitted for the same reason, since optInt restores 0 when the key is
        // absent.
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 225), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 246), advertiserInfo.brief);
        }
        return jSONObject;
    }
}
