/*
 * Maps an AdInfo.AdStyleConfInfo to and from a JSONObject: parseJson and toJson cast the generic
 * JsonModel and delegate to two private static helpers, one reading each field with the org.json
 * opt getters and one writing fields back through JsonUtils. Every JSON key is produced at run
 * time by StringDecoder.decode or Decryptor.decrypt2 rather than written as a literal. The writer
 * skips many fields that hold their type's default (0 or false), and the reader gives absent keys
 * the opt default, so such fields read back with the same value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdStyleConfConverter implements JsonConverter {

    /**
     * The cast is unchecked, so passing any JsonModel other than an AdStyleConfInfo throws
     * ClassCastException; toJson below casts the same way.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseStyleConfInfo((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildStyleConfJson((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    /**
     * Mutates the given model in place; a null json returns at once and leaves every field
     * untouched, while a non-null json replaces both nested models with fresh instances.
     */
    private static void parseStyleConfInfo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback used when the key is missing or not numeric comes from parsing another
        // decoded string with new Integer(String), which throws NumberFormatException if that
        // string is not a decimal integer; the next line and adPushIntervalTime use the same
        // pattern.
        adStyleConfInfo.fullScreenSkipShowTime = json.optInt(StringDecoder.decode(new byte[]{}, 245), new Integer(StringDecoder.decode(new byte[]{}, 198)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 243), new Integer(StringDecoder.decode(new byte[]{}, 223)).intValue());
        // optLong, and the optInt and optBoolean calls below that take no second argument, fall
        // back to 0 or false when the key is missing or cannot be converted.
        adStyleConfInfo.closeDelaySeconds = json.optLong(StringDecoder.decode(new byte[]{}, 172));
        adStyleConfInfo.playableCloseSeconds = json.optLong(Decryptor.decrypt2(new byte[]{}, 194));
        adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 108));
        // The nested object is created before parsing, so it is non-null even when optJSONObject
        // returns null for a missing or non-object value and that null is passed to its parseJson.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 62)));
        adStyleConfInfo.adPushSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 212));
        adStyleConfInfo.adPushShowAfterTime = json.optInt(StringDecoder.decode(new byte[]{}, 19));
        adStyleConfInfo.adPushIntervalTime = json.optInt(Decryptor.decrypt2(new byte[]{}, 222), new Integer(Decryptor.decrypt2(new byte[]{}, 124)).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 20)));
        adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(StringDecoder.decode(new byte[]{}, 99));
        adStyleConfInfo.adPushDownloadJumpType = json.optInt(Decryptor.decrypt2(new byte[]{}, 16));
        adStyleConfInfo.actionBarType = json.optInt(Decryptor.decrypt2(new byte[]{}, 233));
        adStyleConfInfo.endCardType = json.optInt(Decryptor.decrypt2(new byte[]{}, 93));
        adStyleConfInfo.confirmCardType = json.optInt(StringDecoder.decode(new byte[]{}, 41));
        adStyleConfInfo.innerAdType = json.optInt(StringDecoder.decode(new byte[]{}, 195));
    }

    /**
     * Writes into the caller's object when one is given, so keys this method does not set survive;
     * a null argument gets a new JSONObject, and the object is returned in both cases.
     */
    private static JSONObject buildStyleConfJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // This int, the next one and adPushIntervalTime are written even when zero, unlike the
        // guarded fields below; for example, closeDelaySeconds of 0 writes no key, and reading the
        // result back gives optLong's 0 again.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 9), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 153), adStyleConfInfo.rewardSkipConfirmSwitch);
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 95), adStyleConfInfo.playableCloseSeconds);
        }
        // Booleans are written only when true, because a missing key already reads back as false
        // through optBoolean.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 43), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 45), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 207), adStyleConfInfo.adPushShowAfterTime);
        }
        JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 9), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 80), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 221), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 15), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 156), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), adStyleConfInfo.innerAdType);
        }
        return json;
    }
}
