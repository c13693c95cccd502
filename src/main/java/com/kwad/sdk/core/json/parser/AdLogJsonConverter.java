/*
 * Converts an AdLogInfo record to and from an org.json JSONObject; parseJson and toJson only
 * forward to the private parseFields and buildJson. Every JSON key is produced at run time by a
 * StringDecoder.decode or Decryptor.decrypt2 call. The key a field is read under and the key it is
 * written under come from separate calls, so changing one side does not change the other. Parsing
 * turns absent values into 0 or an empty string, and building leaves out zero and empty values, so
 * an absent key and an explicit zero look the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields of its own; all state lives in the AdLogInfo and JSONObject passed to each call.
 */
public final class AdLogJsonConverter implements JsonConverter<AdLogInfo> {
    /**
     * Fills the given AdLogInfo in place rather than returning a new one; a null json leaves it
     * untouched.
     */
    @Override
    public final void parseJson(AdLogInfo adLogInfo, JSONObject json) {
        parseFields(adLogInfo, json);
    }

    /**
     * Returns the caller's JSONObject with entries added, or a new one when null is passed, so
     * callers should use the return value.
     */
    @Override
    public final JSONObject toJson(AdLogInfo adLogInfo, JSONObject json) {
        return buildJson(adLogInfo, json);
    }

    /**
     * Each assignment below runs whether or not its key is present, so any value the AdLogInfo
     * held before is replaced, not merged; a missing int key resets that field to 0.
     */
    private static void parseFields(AdLogInfo adLogInfo, JSONObject json) {
        // A null json skips every assignment, leaving adTemplate, logModel and all other fields
        // exactly as they were.
        if (json != null) {
            // A fresh AdTemplate always replaces the old one before parsing; optJSONObject hands
            // it null when the key is missing or holds a non-object value.
            adLogInfo.adTemplate = new AdTemplate();
            adLogInfo.adTemplate.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[0], 148)));
            // optJSONObject returns the nested object held inside json itself, so extraData shares
            // that instance with the input rather than holding a copy.
            adLogInfo.extraData = json.optJSONObject(StringDecoder.decode(new byte[0], 77));
            // optInt yields 0 for a missing key and coerces numbers and numeric strings, so 3.7 or
            // "3.7" both give 3 after truncation.
            adLogInfo.clickType = json.optInt(Decryptor.decrypt2(new byte[0], 157));
            adLogInfo.closeType = json.optInt(StringDecoder.decode(new byte[0], 89));
            adLogInfo.elementType = json.optInt(Decryptor.decrypt2(new byte[0], 220));
            adLogInfo.sceneType = json.optInt(StringDecoder.decode(new byte[0], 187));
            adLogInfo.pageType = json.optInt(Decryptor.decrypt2(new byte[0], 182));
            adLogInfo.sourceType = json.optInt(Decryptor.decrypt2(new byte[0], 174));
            // optString yields "" for a missing key and converts other values to text, so 5
            // becomes "5"; a JSON null comes back as the text "null", which the next check clears.
            adLogInfo.payload = json.optString(StringDecoder.decode(new byte[0], 60));
            // JSONObject.NULL.toString() is "null", so both a JSON null and the literal string
            // "null" end up as "". Every string field below repeats this check.
            if (JSONObject.NULL.toString().equals(adLogInfo.payload)) {
                adLogInfo.payload = "";
            }
            // optLong defaults to 0 like optInt, and the other long fields (timestamp, startTime,
            // endTime, loadTime, stayTime) follow the same rule.
            adLogInfo.duration = json.optLong(StringDecoder.decode(new byte[0], 83));
            adLogInfo.playStatus = json.optInt(StringDecoder.decode(new byte[0], 127));
            adLogInfo.timestamp = json.optLong(Decryptor.decrypt2(new byte[0], 156));
            adLogInfo.adnType = json.optInt(StringDecoder.decode(new byte[0], 219));
            adLogInfo.adnName = json.optString(StringDecoder.decode(new byte[0], 221));
            if (JSONObject.NULL.toString().equals(adLogInfo.adnName)) {
                adLogInfo.adnName = "";
            }
            adLogInfo.mediaId = json.optString(Decryptor.decrypt2(new byte[0], 4));
            if (JSONObject.NULL.toString().equals(adLogInfo.mediaId)) {
                adLogInfo.mediaId = "";
            }
            adLogInfo.pageUrl = json.optString(Decryptor.decrypt2(new byte[0], 101));
            if (JSONObject.NULL.toString().equals(adLogInfo.pageUrl)) {
                adLogInfo.pageUrl = "";
            }
            adLogInfo.eventName = json.optString(Decryptor.decrypt2(new byte[0], 146));
            if (JSONObject.NULL.toString().equals(adLogInfo.eventName)) {
                adLogInfo.eventName = "";
            }
            adLogInfo.retryCount = json.optInt(Decryptor.decrypt2(new byte[0], 95));
            adLogInfo.errorCode = json.optInt(Decryptor.decrypt2(new byte[0], 239));
            adLogInfo.adnMaterialType = json.optInt(StringDecoder.decode(new byte[0], 110));
            adLogInfo.adnMaterialUrl = json.optString(StringDecoder.decode(new byte[0], 177));
            if (JSONObject.NULL.toString().equals(adLogInfo.adnMaterialUrl)) {
                adLogInfo.adnMaterialUrl = "";
            }
            adLogInfo.materialIndex = json.optInt(Decryptor.decrypt2(new byte[0], 175));
            adLogInfo.positionIndex = json.optInt(Decryptor.decrypt2(new byte[0], 19));
            adLogInfo.errorMessage = json.optString(StringDecoder.decode(new byte[0], 104));
            if (JSONObject.NULL.toString().equals(adLogInfo.errorMessage)) {
                adLogInfo.errorMessage = "";
            }
            adLogInfo.installStatus = json.optInt(Decryptor.decrypt2(new byte[0], 190));
            adLogInfo.packageName = json.optString(StringDecoder.decode(new byte[0], 81));
            if (JSONObject.NULL.toString().equals(adLogInfo.packageName)) {
                adLogInfo.packageName = "";
            }
            adLogInfo.openType = json.optInt(Decryptor.decrypt2(new byte[0], 21));
            adLogInfo.downloadSource = json.optInt(Decryptor.decrypt2(new byte[0], 38));
            adLogInfo.downloadType = json.optInt(Decryptor.decrypt2(new byte[0], 37));
            adLogInfo.downloadUrl = json.optString(Decryptor.decrypt2(new byte[0], 36));
            if (JSONObject.NULL.toString().equals(adLogInfo.downloadUrl)) {
                adLogInfo.downloadUrl = "";
            }
            adLogInfo.fileName = json.optString(StringDecoder.decode(new byte[0], 69));
            if (JSONObject.NULL.toString().equals(adLogInfo.fileName)) {
                adLogInfo.fileName = "";
            }
            adLogInfo.networkType = json.optInt(Decryptor.decrypt2(new byte[0], 102));
            adLogInfo.contentType = json.optInt(Decryptor.decrypt2(new byte[0], 31));
            adLogInfo.requestId = json.optString(Decryptor.decrypt2(new byte[0], 171));
            if (JSONObject.NULL.toString().equals(adLogInfo.requestId)) {
                adLogInfo.requestId = "";
            }
            adLogInfo.sessionId = json.optString(Decryptor.decrypt2(new byte[0], 66));
            if (JSONObject.NULL.toString().equals(adLogInfo.sessionId)) {
                adLogInfo.sessionId = "";
            }
            adLogInfo.triggerType = json.optInt(StringDecoder.decode(new byte[0], 168));
            adLogInfo.showCount = json.optInt(StringDecoder.decode(new byte[0], 59));
            adLogInfo.startTime = json.optLong(StringDecoder.decode(new byte[0], 213));
            adLogInfo.endTime = json.optLong(StringDecoder.decode(new byte[0], 139));
            adLogInfo.loadTime = json.optLong(Decryptor.decrypt2(new byte[0], 49));
            adLogInfo.loadStatus = json.optInt(StringDecoder.decode(new byte[0], 93));
            adLogInfo.cacheStatus = json.optInt(StringDecoder.decode(new byte[0], 35));
            adLogInfo.downloadStatus = json.optInt(StringDecoder.decode(new byte[0], 192));
            adLogInfo.failReason = json.optInt(StringDecoder.decode(new byte[0], 85));
            // Handled like adTemplate: a new AdLog.Model always replaces the previous one and
            // parses whatever optJSONObject returns, which may be null.
            adLogInfo.logModel = new AdLog.Model();
            adLogInfo.logModel.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 80)));
            adLogInfo.convertType = json.optInt(Decryptor.decrypt2(new byte[0], 253));
            adLogInfo.stayTime = json.optLong(Decryptor.decrypt2(new byte[0], 81));
            adLogInfo.tabIndex = json.optInt(StringDecoder.decode(new byte[0], 55));
            adLogInfo.viewCount = json.optInt(Decryptor.decrypt2(new byte[0], 13));
            adLogInfo.actionStatus = json.optInt(StringDecoder.decode(new byte[0], 162));
            // Unlike the int and long fields, optDouble falls back to NaN rather than zero when
            // the key is absent or the value is not numeric.
            adLogInfo.progress = json.optDouble(Decryptor.decrypt2(new byte[0], 71));
            adLogInfo.traceId = json.optString(StringDecoder.decode(new byte[0], 9));
            if (JSONObject.NULL.toString().equals(adLogInfo.traceId)) {
                adLogInfo.traceId = "";
            }
            adLogInfo.renderType = json.optInt(StringDecoder.decode(new byte[0], 142));
            adLogInfo.styleType = json.optInt(Decryptor.decrypt2(new byte[0], 200));
            adLogInfo.adxResult = json.optInt(Decryptor.decrypt2(new byte[0], 34));
            adLogInfo.bidType = json.optInt(Decryptor.decrypt2(new byte[0], 17));
            adLogInfo.priceLevel = json.optInt(Decryptor.decrypt2(new byte[0], 211));
            adLogInfo.interactType = json.optInt(StringDecoder.decode(new byte[0], 86));
            adLogInfo.landingType = json.optInt(StringDecoder.decode(new byte[0], 49));
            adLogInfo.templateVersion = json.optInt(StringDecoder.decode(new byte[0], 103));
            // Same pattern as the other strings: "" when missing, and "null" normalised to "".
            adLogInfo.templateId = json.optString(StringDecoder.decode(new byte[0], 219));
            if (JSONObject.NULL.toString().equals(adLogInfo.templateId)) {
                adLogInfo.templateId = "";
            }
        }
    }

    /**
     * Writes fields in a fixed order into json, skipping each numeric field equal to zero and each
     * string that is null or empty. It never removes keys, so when a caller passes a populated
     * object, a skipped field leaves whatever that object already held under its key.
     */
    private static JSONObject buildJson(AdLogInfo adLogInfo, JSONObject json) {
        // A null target is replaced by a new object, so toJson never needs the caller to allocate
        // one.
        if (json == null) {
            json = new JSONObject();
        }
        // adTemplate and extraData are passed on with no null or empty check, unlike the numeric
        // and string fields that follow.
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[0], 107), adLogInfo.adTemplate);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 40), adLogInfo.extraData);
        // Zero counts as "not set": a clickType parsed from a missing key is 0 and is not written
        // back, so the key stays absent in the output. The same test guards every int and long
        // field below.
        if (adLogInfo.clickType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 138), adLogInfo.clickType);
        }
        if (adLogInfo.closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 205), adLogInfo.closeType);
        }
        if (adLogInfo.elementType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 53), adLogInfo.elementType);
        }
        if (adLogInfo.sceneType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 56), adLogInfo.sceneType);
        }
        if (adLogInfo.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 41), adLogInfo.pageType);
        }
        if (adLogInfo.sourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 102), adLogInfo.sourceType);
        }
        // Null and "" are both treated as unset; a payload parsed from {"…": null} became "" and
        // is therefore omitted here rather than written back as null.
        if (adLogInfo.payload != null && !adLogInfo.payload.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 239), adLogInfo.payload);
        }
        if (adLogInfo.duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 174), adLogInfo.duration);
        }
        if (adLogInfo.playStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 187), adLogInfo.playStatus);
        }
        if (adLogInfo.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 44), adLogInfo.timestamp);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 175), adLogInfo.adnType);
        }
        // Same null-or-empty guard as payload; this repeats for every string field through
        // templateId.
        if (adLogInfo.adnName != null && !adLogInfo.adnName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 140), adLogInfo.adnName);
        }
        if (adLogInfo.mediaId != null && !adLogInfo.mediaId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 180), adLogInfo.mediaId);
        }
        if (adLogInfo.pageUrl != null && !adLogInfo.pageUrl.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 87), adLogInfo.pageUrl);
        }
        if (adLogInfo.eventName != null && !adLogInfo.eventName.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 123), adLogInfo.eventName);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 51), adLogInfo.retryCount);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 104), adLogInfo.errorCode);
        }
        if (adLogInfo.adnMaterialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 17), adLogInfo.adnMaterialType);
        }
        if (adLogInfo.adnMaterialUrl != null && !adLogInfo.adnMaterialUrl.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 111), adLogInfo.adnMaterialUrl);
        }
        if (adLogInfo.materialIndex != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 86), adLogInfo.materialIndex);
        }
        if (adLogInfo.positionIndex != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 217), adLogInfo.positionIndex);
        }
        if (adLogInfo.errorMessage != null && !adLogInfo.errorMessage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 58), adLogInfo.errorMessage);
        }
        if (adLogInfo.installStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 26), adLogInfo.installStatus);
        }
        if (adLogInfo.packageName != null && !adLogInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 51), adLogInfo.packageName);
        }
        if (adLogInfo.openType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 131), adLogInfo.openType);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 215), adLogInfo.downloadSource);
        }
        if (adLogInfo.downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 89), adLogInfo.downloadType);
        }
        if (adLogInfo.downloadUrl != null && !adLogInfo.downloadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 253), adLogInfo.downloadUrl);
        }
        if (adLogInfo.fileName != null && !adLogInfo.fileName.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 227), adLogInfo.fileName);
        }
        if (adLogInfo.networkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 103), adLogInfo.networkType);
        }
        if (adLogInfo.contentType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 130), adLogInfo.contentType);
        }
        if (adLogInfo.requestId != null && !adLogInfo.requestId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 224), adLogInfo.requestId);
        }
        if (adLogInfo.sessionId != null && !adLogInfo.sessionId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 14), adLogInfo.sessionId);
        }
        if (adLogInfo.triggerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 182), adLogInfo.triggerType);
        }
        if (adLogInfo.showCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 95), adLogInfo.showCount);
        }
        if (adLogInfo.startTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 93), adLogInfo.startTime);
        }
        if (adLogInfo.endTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 212), adLogInfo.endTime);
        }
        if (adLogInfo.loadTime != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 27), adLogInfo.loadTime);
        }
        if (adLogInfo.loadStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 99), adLogInfo.loadStatus);
        }
        if (adLogInfo.cacheStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 60), adLogInfo.cacheStatus);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 46), adLogInfo.downloadStatus);
        }
        if (adLogInfo.failReason != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 3), adLogInfo.failReason);
        }
        // logModel is written with no guard, like adTemplate, at a fixed spot between failReason
        // and convertType.
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[0], 189), adLogInfo.logModel);
        if (adLogInfo.convertType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 40), adLogInfo.convertType);
        }
        if (adLogInfo.stayTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 247), adLogInfo.stayTime);
        }
        if (adLogInfo.tabIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 58), adLogInfo.tabIndex);
        }
        if (adLogInfo.viewCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 103), adLogInfo.viewCount);
        }
        if (adLogInfo.actionStatus != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 183), adLogInfo.actionStatus);
        }
        // The comparison uses double equality, so -0.0 is also treated as zero and skipped, while
        // any other value, including 0.5, is written.
        if (adLogInfo.progress != 0.0d) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 172), adLogInfo.progress);
        }
        if (adLogInfo.traceId != null && !adLogInfo.traceId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 185), adLogInfo.traceId);
        }
        if (adLogInfo.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 85), adLogInfo.renderType);
        }
        if (adLogInfo.styleType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 216), adLogInfo.styleType);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 123), adLogInfo.adxResult);
        }
        if (adLogInfo.bidType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 206), adLogInfo.bidType);
        }
        if (adLogInfo.priceLevel != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 124), adLogInfo.priceLevel);
        }
        if (adLogInfo.interactType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 228), adLogInfo.interactType);
        }
        if (adLogInfo.landingType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 242), adLogInfo.landingType);
        }
        if (adLogInfo.templateVersion != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[0], 166), adLogInfo.templateVersion);
        }
        // templateId is the last field written; nothing after it depends on the order of the
        // earlier puts.
        if (adLogInfo.templateId != null && !adLogInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 53), adLogInfo.templateId);
        }
        // Returns the same instance that was filled, which is either the caller's object or the
        // one created at the top.
        return json;
    }
}
