/*
 * Maps a RewardMonitorInfo onto a JSONObject and back for the JsonConverter interface, covering
 * its int, long, boolean and string fields one by one. parseJson fills an existing model in place,
 * while toJson writes into the caller's object or a new one and returns it. Both directions share
 * one convention: a zero number, a false boolean or an empty string counts as unset. Parsing turns
 * a missing key into that default, and serializing leaves such a field out. Each key string is
 * produced at the point of use by StringDecoder.decode or Decryptor.decrypt2 rather than held in a
 * constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardMonitorInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any JsonModel that is not a RewardMonitorInfo,
        // and the same holds for toJson below.
        parseFields((RewardMonitorInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The caller may pass null to get a fresh object back, or pass an existing object to have
        // these keys added to whatever it already holds.
        return toJson((RewardMonitorInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // With no JSON the model is left exactly as it was. With an object, every field below is
        // assigned, including those whose keys are absent.
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when a key is missing or its value cannot be read as a
        // number, so a sparse object resets the unlisted fields. For example, JSON lacking the
        // adCount key sets adCount to 0, whatever it held before.
        rewardMonitorInfo.loadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 176));
        rewardMonitorInfo.loadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 55));
        rewardMonitorInfo.adCount = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 27));
        rewardMonitorInfo.loadDataDuration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 166));
        rewardMonitorInfo.downloadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 177));
        rewardMonitorInfo.totalDuration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 46));
        rewardMonitorInfo.downloadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 107));
        rewardMonitorInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 222));
        rewardMonitorInfo.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 144));
        // optString yields "" for a missing key but the text "null" for a JSON null value. This
        // check maps that text to "", and a literal "null" string as well, which toJson then
        // treats as unset.
        rewardMonitorInfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 0));
        rewardMonitorInfo.dataLoadInterval = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 114));
        rewardMonitorInfo.dataDownloadInterval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 91));
        rewardMonitorInfo.adSceneType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 121));
        rewardMonitorInfo.renderDuration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 12));
        rewardMonitorInfo.currentDuration = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 112));
        rewardMonitorInfo.pageStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 3));
        // The same null-to-empty step follows each optString call, so no string field is left
        // holding the word null after parsing.
        rewardMonitorInfo.subStage = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        rewardMonitorInfo.rewardType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 102));
        rewardMonitorInfo.taskType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 200));
        rewardMonitorInfo.taskStep = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 224));
        rewardMonitorInfo.posId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 155));
        rewardMonitorInfo.materialType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 195));
        rewardMonitorInfo.materialRenderType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 220));
        rewardMonitorInfo.tkRenderType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 205));
        rewardMonitorInfo.callbackType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean defaults to false for a missing key and also accepts the strings "true" and
        // "false" regardless of case.
        rewardMonitorInfo.enableRewardLayoutOptimise = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 76));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 224));
        rewardMonitorInfo.rewardTaskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 167));
        rewardMonitorInfo.fraudVerifyType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 132));
        rewardMonitorInfo.fraudVerifyCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 145));
        // interceptReason gets the same "null"-to-"" normalization as the other string fields
        // before parsing ends.
        rewardMonitorInfo.interceptReason = jsonObject.optString(StringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    private static JSONObject toJson(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // Replacing a null target here means the returned object is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Numeric fields are written only when nonzero. A genuine zero, such as a loadStatus of 0,
        // is indistinguishable from unset and is dropped. Parsing an object without that key
        // yields 0 again.
        if (rewardMonitorInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 91), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 215), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 72), rewardMonitorInfo.adCount);
        }
        if (rewardMonitorInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 211), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 80), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 249), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 189), rewardMonitorInfo.creativeId);
        }
        // The null test covers a model whose string field never went through parseFields.
        // parseFields itself stores only non-null text, so after parsing the empty-string test
        // alone decides.
        String videoUrl = rewardMonitorInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 86), rewardMonitorInfo.videoUrl);
        }
        // longs such as videoDuration follow the same nonzero rule as the ints. A duration of 0
        // ms, for example, adds no key.
        if (rewardMonitorInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 54), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 142), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 144), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 125), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 42), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 193), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 70), rewardMonitorInfo.pageStatus);
        }
        // subStage, launchFrom and the later string fields repeat the videoUrl rule: nothing is
        // written for null or "".
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 204), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 16), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 255), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 91), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), rewardMonitorInfo.taskStep);
        }
        // posId is a long compared against 0 by widening the int literal. A posId of 5 is written,
        // and 0 is skipped.
        if (rewardMonitorInfo.posId != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 107), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 200), rewardMonitorInfo.materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 238), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 23), rewardMonitorInfo.tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 187), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true, which mirrors optBoolean's false default on the
        // parsing side.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 127), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 66), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        // The remaining int fields keep the nonzero rule, so a rewardTaskType of 0 leaves the
        // target without that key.
        if (rewardMonitorInfo.rewardTaskType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 42), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 116), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 83), rewardMonitorInfo.fraudVerifyCode);
        }
        // The last string field is checked like the others, and a null or empty interceptReason
        // adds nothing.
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 218), rewardMonitorInfo.interceptReason);
        }
        // When the caller passed a non-null object, this is that same instance with the new keys
        // added, so callers may ignore the result in that case.
        return jsonObject;
    }
}
