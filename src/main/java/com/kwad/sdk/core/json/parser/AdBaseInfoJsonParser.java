/*
 * Converts an AdInfo.AdBaseInfo model to and from an org.json JSONObject, one key per field, with
 * every key string produced at call time by StringDecoder.decode or Decryptor.decode. The public
 * parseJson and toJson methods only cast the model and hand off to two private static workers.
 * Parsing overwrites the given model's fields in place and always builds fresh nested objects.
 * Serialising writes into the given JSONObject, or a new one when it is null, and leaves out most
 * fields that hold zero, false, null or empty text. The two directions look up their keys through
 * separate decode calls, so a round trip depends on those calls yielding matching names for the
 * same field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be shared by any number of callers and models without
 * carrying state between calls.
 */
public final class AdBaseInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonObject, final JSONObject jsonObject2) {
        // The cast requires the model to be an AdInfo.AdBaseInfo. Any other JsonModel throws
        // ClassCastException before any field is read.
        parseAdBaseInfo((AdInfo.AdBaseInfo) jsonObject, jsonObject2);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonObject, final JSONObject jsonObject2) {
        // Returns whatever toAdBaseJson builds, so the result is never null, even when the second
        // argument is null.
        return toAdBaseJson((AdInfo.AdBaseInfo) jsonObject, jsonObject2);
    }

    /**
     * Fields are filled with the opt accessors, so a missing or mistyped key never throws. optInt
     * and optLong give 0, optString gives "" and optBoolean gives false unless an explicit
     * fallback is passed. The model must be non-null whenever the JSON is non-null.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        // A null source leaves every field of the model exactly as it was. Nested objects are not
        // reset either.
        if (jsonObject == null) {
            return;
        }
        adBaseInfo.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 129));
        adBaseInfo.adSourceType = jsonObject.optInt(Decryptor.decode(new byte[]{}, 3));
        adBaseInfo.liveStreamId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 48));
        // For a key holding JSON null, optString returns the four-letter text "null" rather than
        // the fallback. This check turns it into "". For example, {"k": null} leaves the field as
        // "" instead of "null". A real string value "null" is also cleared. Every string field
        // below repeats this pattern.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = jsonObject.optInt(Decryptor.decode(new byte[]{}, 253));
        adBaseInfo.liveDisplayWatchingCount = jsonObject.optLong(Decryptor.decode(new byte[]{}, 113));
        adBaseInfo.universeLiveType = jsonObject.optInt(Decryptor.decode(new byte[]{}, 122));
        adBaseInfo.viewCount = jsonObject.optLong(Decryptor.decode(new byte[]{}, 37));
        adBaseInfo.sdkExtraData = jsonObject.optString(StringDecoder.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = jsonObject.optString(Decryptor.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = jsonObject.optString(Decryptor.decode(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = jsonObject.optString(Decryptor.decode(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = jsonObject.optInt(Decryptor.decode(new byte[]{}, 210));
        adBaseInfo.adActionDescription = jsonObject.optString(Decryptor.decode(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = jsonObject.optString(StringDecoder.decode(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 195));
        adBaseInfo.appName = jsonObject.optString(Decryptor.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = jsonObject.optString(Decryptor.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 77));
        adBaseInfo.appDownloadCountDesc = jsonObject.optString(Decryptor.decode(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = jsonObject.optString(Decryptor.decode(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = jsonObject.optString(Decryptor.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        adBaseInfo.packageSize = jsonObject.optLong(Decryptor.decode(new byte[]{}, 201));
        // The list is replaced on every parse, so old URLs never survive. It stays empty when the
        // key is absent or does not hold an array.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray optJSONArray = jsonObject.optJSONArray(Decryptor.decode(new byte[]{}, 149));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String. A number or JSON null element makes the cast
                // throw ClassCastException, which is not caught here, so the parse stops and every
                // later field keeps its earlier value.
                adBaseInfo.appImageUrl.add((String) optJSONArray.opt(i));
            }
        }
        // A new MaterialSize is assigned before parsing into it. optJSONObject hands it null when
        // the key is missing or is not an object.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(jsonObject.optJSONObject(Decryptor.decode(new byte[]{}, 174)));
        adBaseInfo.appDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 107));
        // The four cache fields use explicit fallbacks instead of 0. Each fallback is the decoded
        // text parsed through the Integer or Long constructor. Decoded text that is not numeric
        // throws NumberFormatException at this point, whether or not the key is present.
        adBaseInfo.adCacheSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 132), new Integer(Decryptor.decode(new byte[]{}, 155)).intValue());
        adBaseInfo.adCacheSecond = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 151), new Long(StringDecoder.decode(new byte[]{}, 252)).longValue());
        adBaseInfo.adCacheStrategy = jsonObject.optInt(Decryptor.decode(new byte[]{}, 121), new Integer(Decryptor.decode(new byte[]{}, 244)).intValue());
        adBaseInfo.adCacheSize = jsonObject.optInt(Decryptor.decode(new byte[]{}, 144), new Integer(StringDecoder.decode(new byte[]{}, 229)).intValue());
        adBaseInfo.adRolloutSize = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 157));
        adBaseInfo.skipSecond = jsonObject.optInt(Decryptor.decode(new byte[]{}, 232));
        adBaseInfo.ecpm = jsonObject.optInt(Decryptor.decode(new byte[]{}, 93));
        adBaseInfo.videoPlayedNS = jsonObject.optString(Decryptor.decode(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = jsonObject.optString(Decryptor.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = jsonObject.optString(Decryptor.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // ABParams is stored as JSON text inside a string value, not as a nested object. It must
        // therefore be rebuilt with new JSONObject(text), which pairs with the toString call on
        // the write side.
        adBaseInfo.mABParams = new ABParams();
        try {
            // When the key is missing, optString yields "". Parsing "" throws JSONException, so a
            // missing key and malformed text both end in the catch with a fresh ABParams.
            adBaseInfo.mABParams.parseJson(new JSONObject(jsonObject.optString(Decryptor.decode(new byte[]{}, 74))));
        } catch (Exception e) {
            // missing or malformed AB params leave the defaults in place
        }
        adBaseInfo.showUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = jsonObject.optString(Decryptor.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 42));
        // A new H5Config is always assigned, as with MaterialSize. optJSONObject passes null when
        // the nested object is absent.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jsonObject.optJSONObject(Decryptor.decode(new byte[]{}, 170)));
        adBaseInfo.taskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 116));
        adBaseInfo.campaignType = jsonObject.optInt(Decryptor.decode(new byte[]{}, 254));
        adBaseInfo.itemType = jsonObject.optInt(Decryptor.decode(new byte[]{}, 3));
        adBaseInfo.industryFirstLevelId = jsonObject.optInt(Decryptor.decode(new byte[]{}, 41));
        // optBoolean accepts a JSON boolean or the strings "true" or "false" in any case. Anything
        // else, including a missing key, gives false.
        adBaseInfo.extraClickReward = jsonObject.optBoolean(Decryptor.decode(new byte[]{}, 135));
        adBaseInfo.enableClientProofreadTime = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 120));
    }

    /**
     * Most fields are written only when they differ from the value parsing would produce for a
     * missing key. That is 0 for numbers, null or "" for strings and false for booleans. Leaving
     * them out keeps the output small, and a re-parse still restores the same values. For example,
     * creativeId 0 writes no key, and parsing that output reads 0 back.
     */
    private static JSONObject toAdBaseJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        // A null target gets a new object, so the method always returns a usable JSONObject. A
        // non-null target is changed in place and may keep keys set by earlier calls.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 53), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 139), adBaseInfo.adSourceType);
        }
        String str = adBaseInfo.liveStreamId;
        // Both null and "" are skipped. After parsing, a JSON null has already become "", so it is
        // not written back as a value. Every string field below follows the same test.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 232), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 37), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 143), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 98), adBaseInfo.viewCount);
        }
        String str2 = adBaseInfo.sdkExtraData;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 55), adBaseInfo.sdkExtraData);
        }
        String str3 = adBaseInfo.adDescription;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 122), adBaseInfo.adDescription);
        }
        String str4 = adBaseInfo.installAppLabel;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 156), adBaseInfo.installAppLabel);
        }
        String str5 = adBaseInfo.openAppLabel;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 171), adBaseInfo.openAppLabel);
        }
        String str6 = adBaseInfo.adMarkIcon;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 145), adBaseInfo.adMarkIcon);
        }
        String str7 = adBaseInfo.adGrayMarkIcon;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 15), adBaseInfo.adGrayMarkIcon);
        }
        String str8 = adBaseInfo.adSourceDescription;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 224), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 133), adBaseInfo.adOperationType);
        }
        String str9 = adBaseInfo.adActionDescription;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 21), adBaseInfo.adActionDescription);
        }
        String str10 = adBaseInfo.adActionBarColor;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 233), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 27), adBaseInfo.adShowDuration);
        }
        String str11 = adBaseInfo.appName;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 255), adBaseInfo.appName);
        }
        String str12 = adBaseInfo.realAppName;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 150), adBaseInfo.realAppName);
        }
        String str13 = adBaseInfo.appIconUrl;
        if (str13 != null && !str13.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 104), adBaseInfo.appIconUrl);
        }
        String str14 = adBaseInfo.appPackageName;
        if (str14 != null && !str14.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 116), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 103), adBaseInfo.appScore);
        }
        String str15 = adBaseInfo.appDownloadCountDesc;
        if (str15 != null && !str15.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 94), adBaseInfo.appDownloadCountDesc);
        }
        String str16 = adBaseInfo.appCategory;
        if (str16 != null && !str16.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 65), adBaseInfo.appCategory);
        }
        String str17 = adBaseInfo.appVersion;
        if (str17 != null && !str17.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 148), adBaseInfo.appVersion);
        }
        String str18 = adBaseInfo.corporationName;
        if (str18 != null && !str18.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 8), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 87), adBaseInfo.packageSize);
        }
        // The image list and the nested size model are written with no emptiness check. An empty
        // list or a model built from a missing key is still handed to JsonUtils.
        JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 188), adBaseInfo.appImageUrl);
        JsonUtils.putModel(jsonObject, Decryptor.decode(new byte[]{}, 148), adBaseInfo.appImageSize);
        String str19 = adBaseInfo.appDescription;
        if (str19 != null && !str19.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 216), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 56), adBaseInfo.enableSkipAd);
        }
        // The cache fields are always written because their parse fallbacks are not 0. If a zero
        // value were left out, a re-parse would replace it with the decoded fallback instead of
        // restoring 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 220), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 171), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 159), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 96), adBaseInfo.adCacheSize);
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 231), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 152), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), adBaseInfo.ecpm);
        }
        String str20 = adBaseInfo.videoPlayedNS;
        if (str20 != null && !str20.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 194), adBaseInfo.videoPlayedNS);
        }
        String str21 = adBaseInfo.videoPlayedNSConfig;
        if (str21 != null && !str21.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 19), adBaseInfo.videoPlayedNSConfig);
        }
        String str22 = adBaseInfo.productName;
        if (str22 != null && !str22.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 9), adBaseInfo.productName);
        }
        // Writes ABParams as a JSON string, matching the new JSONObject(text) rebuild in parsing.
        // mABParams must be non-null. A parse always ensures that, but on a model that was never
        // parsed the toJson call would throw NullPointerException.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 130), adBaseInfo.mABParams.toJson().toString());
        String str23 = adBaseInfo.showUrl;
        if (str23 != null && !str23.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 99), adBaseInfo.showUrl);
        }
        String str24 = adBaseInfo.clickUrl;
        if (str24 != null && !str24.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 105), adBaseInfo.clickUrl);
        }
        String str25 = adBaseInfo.convUrl;
        if (str25 != null && !str25.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 17), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 215), adBaseInfo.adAttributeType);
        }
        // The H5Config model is written unconditionally through putModel, like the size model
        // above.
        JsonUtils.putModel(jsonObject, Decryptor.decode(new byte[]{}, 102), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 201), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 179), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 241), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 146), adBaseInfo.industryFirstLevelId);
        }
        // The booleans are written only when true. A false value is left out, because optBoolean
        // already yields false for a missing key.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 233), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(jsonObject, Decryptor.decode(new byte[]{}, 38), adBaseInfo.enableClientProofreadTime);
        }
        // Returns the same instance that was filled. When the caller passed an object, that object
        // now holds the added keys as well.
        return jsonObject;
    }
}
