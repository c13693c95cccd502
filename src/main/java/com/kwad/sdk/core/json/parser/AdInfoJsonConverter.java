/*
 * Converts an AdInfo model to and from an org.json JSONObject for the JsonConverter interface.
 * parseJson casts the model and passes it to parseAdInfo, which replaces every nested section of
 * the AdInfo with a fresh object filled from the matching child object, and reads scalar fields
 * with opt getters so that missing keys give zero, false or empty values. toJson casts the model
 * and passes it to buildAdInfoJson, which writes each nested model through JsonUtils.putModel and
 * writes a scalar only when it differs from its zero, false or empty default. Every JSON key is
 * produced at call time by a Decryptor.decrypt2 or StringDecoder.decode call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; both entry points delegate to static helpers, so one instance can serve any
 * number of AdInfo objects.
 */
public final class AdInfoJsonConverter implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not an AdInfo; the helper fills the
        // passed model in place and returns nothing.
        parseAdInfo((AdInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns the JSONObject that was passed in when it is non-null, otherwise a newly created
        // one.
        return buildAdInfoJson((AdInfo) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves the model with whatever sections it already had;
     * otherwise each section assigned below is overwritten, so earlier values are discarded.
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        // optJSONObject returns null when the key is absent or its value is not an object, and
        // that null is handed to the nested parseJson, so an absent section still leaves a fresh,
        // non-null AdBaseInfo on the model.
        adInfo.adBaseInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 11)));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 234)));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 201)));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 206)));
        // The list is replaced with a new empty list before reading, so a missing or non-array
        // value gives an empty list rather than null.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray trackInfoArray = json.optJSONArray(Decryptor.decrypt2(new byte[]{}, 85));
        if (trackInfoArray != null) {
            for (int i = 0; i < trackInfoArray.length(); i++) {
                AdInfo.AdTrackInfo adTrackInfo = new AdInfo.AdTrackInfo();
                // optJSONObject(i) gives null for an element that is not an object, and that call
                // still adds an entry, so the list length follows the array length; an array of
                // three items where one is a number yields three AdTrackInfo entries.
                adTrackInfo.parseJson(trackInfoArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(adTrackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 235)));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 4)));
        // Missing or non-numeric keys read as 0 through optInt and optLong, which is the same
        // value buildAdInfoJson leaves out, so an omitted field round-trips unchanged.
        adInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 134));
        adInfo.progress = json.optInt(StringDecoder.decode(new byte[]{}, 218));
        adInfo.soFarBytes = json.optLong(Decryptor.decrypt2(new byte[]{}, 236));
        adInfo.totalBytes = json.optLong(StringDecoder.decode(new byte[]{}, 174));
        adInfo.downloadFilePath = json.optString(Decryptor.decrypt2(new byte[]{}, 172));
        // A JSON null read through optString comes back as the string form of JSONObject.NULL, so
        // that text is mapped to an empty string; a missing key already yields an empty string.
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }
        adInfo.downloadId = json.optString(Decryptor.decrypt2(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }
        adInfo.mStartDownloadTime = json.optLong(Decryptor.decrypt2(new byte[]{}, 48));
        // optBoolean yields false for a missing key, matching the false value that buildAdInfoJson
        // never writes.
        adInfo.isAllowVideoAutoPlay = json.optBoolean(StringDecoder.decode(new byte[]{}, 76));
        adInfo.ksUaPattern = json.optBoolean(StringDecoder.decode(new byte[]{}, 19));
        adInfo.unionMark = json.optBoolean(StringDecoder.decode(new byte[]{}, 54));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 67)));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 253)));
        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 49)));
        adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 166)));
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 169)));
        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 24)));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 227)));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 231)));
        // Same null-to-empty mapping as the download fields, so callers of serverExt see either
        // real text or an empty string.
        adInfo.serverExt = json.optString(StringDecoder.decode(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 166)));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 107)));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 35)));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 144)));
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 249)));
        adInfo.ocpcActionType = json.optInt(StringDecoder.decode(new byte[]{}, 242));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 246)));
        adInfo.trace = json.optString(StringDecoder.decode(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * Writes into the caller's object when one is given, so unrelated keys already in it survive,
     * while keys written here replace earlier values under the same key.
     */
    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Nested sections are passed to putModel unconditionally, unlike the scalar fields below,
        // which are guarded by default-value checks.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 153), adInfo.adBaseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 14), adInfo.advertiserInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 194), adInfo.adConversionInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 50), adInfo.adMaterialInfo);
        // The whole track list is handed to putValue in a single call rather than item by item.
        JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 240), adInfo.adTrackInfoList);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 58), adInfo.downloadSafeInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 135), adInfo.unDownloadConf);
        int status = adInfo.status;
        // Zero is treated as unset and omitted; parseAdInfo reads the absent key back as 0 through
        // optInt, while a status of 3 is written and read back as 3.
        if (status != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 98), status);
        }
        int progress = adInfo.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 245), progress);
        }
        long soFarBytes = adInfo.soFarBytes;
        // The long fields follow the same rule: 0 is skipped, and any other value, negative
        // included, is written.
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 44), soFarBytes);
        }
        long totalBytes = adInfo.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 129), totalBytes);
        }
        String downloadFilePath = adInfo.downloadFilePath;
        // Both null and empty paths are skipped; on parsing, the absent key becomes an empty
        // string, so a null path comes back as empty after a round trip.
        if (downloadFilePath != null && !downloadFilePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), adInfo.downloadFilePath);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 129), adInfo.downloadId);
        }
        long startDownloadTime = adInfo.mStartDownloadTime;
        if (startDownloadTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 41), startDownloadTime);
        }
        boolean allowVideoAutoPlay = adInfo.isAllowVideoAutoPlay;
        // Only true is written; false is left out and parses back as false.
        if (allowVideoAutoPlay) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 31), allowVideoAutoPlay);
        }
        boolean ksUaPattern = adInfo.ksUaPattern;
        if (ksUaPattern) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 96), ksUaPattern);
        }
        boolean unionMark = adInfo.unionMark;
        if (unionMark) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 43), unionMark);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 131), adInfo.adPreloadInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 93), adInfo.adSplashInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 235), adInfo.adBannerInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 211), adInfo.adDrawInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 183), adInfo.adStyleInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 212), adInfo.adStyleInfo2);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 226), adInfo.adAggregateInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 252), adInfo.adRewardInfo);
        String serverExt = adInfo.serverExt;
        // Skipped when null or empty, like the download path, so a parse after this write gives an
        // empty string for both cases.
        if (serverExt != null && !serverExt.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 40), adInfo.serverExt);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 101), adInfo.adStyleConfInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 33), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 12), adInfo.adFeedInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 138), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 162), adInfo.adProductInfo);
        int ocpcActionType = adInfo.ocpcActionType;
        // A zero action type is omitted and parses back as 0; any other value is written as an
        // int.
        if (ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 244), ocpcActionType);
        }
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 88), adInfo.adMatrixInfo);
        String trace = adInfo.trace;
        // The last scalar written; the same null-or-empty skip applies as for the other string
        // fields.
        if (trace != null && !trace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), adInfo.trace);
        }
        // Returns the filled object, which is the caller's instance whenever a non-null one was
        // passed.
        return json;
    }
}
