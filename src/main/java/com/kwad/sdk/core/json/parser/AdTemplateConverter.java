/*
 * Converts an AdTemplate model to and from an org.json JSONObject, one field at a time. The two
 * public JsonConverter methods cast the generic JsonModel to AdTemplate and hand off to
 * fillFromJson for reading and toJsonObject for writing. Every key is computed at call time by
 * Decryptor.decrypt or StringDecoder.decode rather than written as a literal. Reading replaces the
 * ad list and each nested model with fresh instances. Writing leaves out most zero, false, null or
 * empty scalar fields, and passes nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.guard.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so a single instance can serve any number of templates and calls.
 */
public final class AdTemplateConverter implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel subtype. A null model passes
        // the cast but fails with NullPointerException at the first field write when the JSON is
        // non-null.
        fillFromJson((AdTemplate) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Returns the object that toJsonObject filled: the caller's jSONObject when it is
        // non-null, otherwise a newly created one.
        return toJsonObject((AdTemplate) jsonModel, jSONObject);
    }

    private static void fillFromJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // A null source leaves every field of the template untouched, including any earlier ad
        // list and nested models.
        if (jSONObject != null) {
            // Where optString renders an explicit JSON null as the text "null", the check below
            // maps that text back to "". A stored null and a missing key therefore both end as "",
            // and so does a real string "null".
            adTemplate.mOriginJString = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 12));
            if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
                adTemplate.mOriginJString = "";
            }
            // Without a fallback argument, optLong, optInt and optBoolean give 0 or false for a
            // missing or unconvertible value. An absent key is therefore indistinguishable from a
            // stored zero or false.
            adTemplate.posId = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 231));
            adTemplate.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 194));
            adTemplate.type = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 212));
            adTemplate.subType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 178));
            adTemplate.defaultType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 17));
            adTemplate.contentType = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 191));
            // A new list is created on every parse, so afterwards the list is never null. It is
            // empty when the array is missing, and earlier contents are discarded rather than
            // appended to.
            adTemplate.adInfoList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 252));
            if (optJSONArray != null) {
                // One AdInfo is added per array slot, in array order; for example, a three-element
                // array yields a three-element list.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdInfo adInfo = new AdInfo();
                    // optJSONObject returns null for a slot that is not an object, and that null
                    // is passed straight on to AdInfo.parseJson.
                    adInfo.parseJson(optJSONArray.optJSONObject(i));
                    adTemplate.adInfoList.add(adInfo);
                }
            }
            // Same "null"-to-empty handling as mOriginJString, and repeated below for extra,
            // mUniqueId and both trace elements.
            adTemplate.impAdExtra = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 182));
            if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
                adTemplate.impAdExtra = "";
            }
            adTemplate.llsid = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 163));
            adTemplate.mIsFromContent = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 225));
            adTemplate.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 246));
            if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
                adTemplate.extra = "";
            }
            adTemplate.mUniqueId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 164));
            if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
                adTemplate.mUniqueId = "";
            }
            adTemplate.mBidEcpm = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 205));
            // Each nested model is replaced with a fresh instance even when its sub-object is
            // missing and optJSONObject yields null. The field is therefore never left null or
            // holding stale data after a parse.
            adTemplate.mAdScene = new SceneImpl();
            adTemplate.mAdScene.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 54)));
            adTemplate.realShowType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 192));
            adTemplate.mInitVoiceStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 64));
            adTemplate.mMediaPlayerType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 53));
            adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
            adTemplate.mVideoPlayerStatus.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 133)));
            // The fallback is built by parsing the decoded text with new Long, on every call, even
            // when the key is present. If that text is not a decimal number, NumberFormatException
            // aborts the parse, and the fields set so far stay set.
            adTemplate.mOutClickTimeParam = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 129), new Long(StringDecoder.decode(new byte[]{}, 202)).longValue());
            // Same fallback pattern and same NumberFormatException risk as the line above.
            adTemplate.mVisibleTimeParam = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 201), new Long(Decryptor.decrypt(new byte[]{}, 34)).longValue());
            adTemplate.mIsLeftSlipStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 66));
            adTemplate.mPhotoResponseType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 9));
            adTemplate.mPageInfo = new PageInfo();
            adTemplate.mPageInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt(new byte[]{}, 237)));
            // new Boolean(String) yields true only for the text "true", ignoring case, and false
            // for anything else, so this fallback never throws.
            adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 37), new Boolean(StringDecoder.decode(new byte[]{}, 157)).booleanValue());
            adTemplate.mIsAudioEnable = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 84));
            adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 24));
            adTemplate.isWebViewDownload = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 37));
            adTemplate.watched = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 52));
            adTemplate.swipeAngle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
            adTemplate.converted = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 87));
            // Same Boolean fallback rule as mIsForceJumpLandingPage: only a decoded "true", in any
            // case, gives a true default.
            adTemplate.fromCache = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 250), new Boolean(StringDecoder.decode(new byte[]{}, 234)).booleanValue());
            adTemplate.requestStartTime = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 181));
            adTemplate.loadDataTime = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 244));
            adTemplate.showStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 62));
            adTemplate.addStartTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 244));
            adTemplate.showTime = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 123));
            adTemplate.notNetworkRequest = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 151));
            adTemplate.downloadDuration = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 134));
            adTemplate.adLoadTotalTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 126));
            adTemplate.adShowStartTimeStamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 217));
            // Status info and pre-cache config follow the nested-model pattern: a fresh instance
            // first, then parseJson with a possibly null sub-object.
            adTemplate.mAdStatusInfo = new AdStatusInfo();
            adTemplate.mAdStatusInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 155)));
            adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adTemplate.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 139)));
            adTemplate.isNativeRewardPreview = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 143));
            adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 51));
            adTemplate.mInstallApkFormUser = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 105));
            adTemplate.mClickOpenAppStore = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 92));
            adTemplate.mDataLoadTraceElement = jSONObject.optString(StringDecoder.decode(new byte[]{}, 101));
            if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
                adTemplate.mDataLoadTraceElement = "";
            }
            adTemplate.mDataCacheTraceElement = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 155));
            if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
                adTemplate.mDataCacheTraceElement = "";
            }
            // new Integer(String) throws NumberFormatException when the decoded fallback text is
            // not a decimal integer, and it runs even when the key is present.
            adTemplate.downLoadType = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 104), new Integer(Decryptor.decrypt(new byte[]{}, 217)).intValue());
        }
    }

    private static JSONObject toJsonObject(AdTemplate adTemplate, JSONObject jSONObject) {
        // Without a target a new object is created; otherwise fields are written into the caller's
        // object, which is the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings produce no key at all rather than a key holding "". The same rule
        // holds for every string field below.
        if (!(adTemplate.mOriginJString == null || adTemplate.mOriginJString.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), adTemplate.mOriginJString);
        }
        // Numeric fields are written only when non-zero. For example, posId 0 adds no key, while
        // posId 5 adds 5.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 122), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 64), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 24), adTemplate.type);
        }
        if (adTemplate.subType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 219), adTemplate.subType);
        }
        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 24), adTemplate.defaultType);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), adTemplate.contentType);
        }
        // The ad list is handed to putValue without any check, so it is passed even when empty.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 130), adTemplate.adInfoList);
        if (!(adTemplate.impAdExtra == null || adTemplate.impAdExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 95), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), adTemplate.llsid);
        }
        // Boolean fields are written only when true, so false values leave no key.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 211), adTemplate.mIsFromContent);
        }
        if (!(adTemplate.extra == null || adTemplate.extra.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 111), adTemplate.extra);
        }
        if (!(adTemplate.mUniqueId == null || adTemplate.mUniqueId.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 91), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 65), adTemplate.mBidEcpm);
        }
        // Nested models go to putModel with no null or empty check here; what happens for a null
        // model is up to JsonUtils.
        JsonUtils.putModel(jSONObject, Decryptor.decrypt(new byte[]{}, 209), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 192), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 20), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 34), adTemplate.mVideoPlayerStatus);
        // Unlike the neighbouring numeric fields, these two are written without a zero check, so
        // the output carries the value even when it is 0.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 10), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 196), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 161), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 154), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 149), adTemplate.mPageInfo);
        // Written whether true or false, unlike the other boolean fields, which are skipped when
        // false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), adTemplate.mIsForceJumpLandingPage);
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 63), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 215), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 61), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 175), adTemplate.watched);
        }
        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 135), adTemplate.swipeAngle);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 239), adTemplate.converted);
        }
        // fromCache is also written unconditionally, so a false value still appears in the output.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 213), adTemplate.fromCache);
        if (adTemplate.requestStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 54), adTemplate.requestStartTime);
        }
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 212), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 10), adTemplate.showStartTime);
        }
        if (adTemplate.addStartTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), adTemplate.addStartTime);
        }
        if (adTemplate.showTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 132), adTemplate.showTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 201), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 104), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 142), adTemplate.adShowStartTimeStamp);
        }
        // Status info and pre-cache config are handed to putModel unconditionally, like the other
        // nested models.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 128), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, Decryptor.decrypt(new byte[]{}, 84), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 212), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 214), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 175), adTemplate.mClickOpenAppStore);
        }
        if (!(adTemplate.mDataLoadTraceElement == null || adTemplate.mDataLoadTraceElement.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), adTemplate.mDataLoadTraceElement);
        }
        if (!(adTemplate.mDataCacheTraceElement == null || adTemplate.mDataCacheTraceElement.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 78), adTemplate.mDataCacheTraceElement);
        }
        // downLoadType is written without a zero check, so 0 is emitted explicitly.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 251), adTemplate.downLoadType);
        // The same instance that received the writes is returned, so a caller-supplied object and
        // the result are one object.
        return jSONObject;
    }
}
