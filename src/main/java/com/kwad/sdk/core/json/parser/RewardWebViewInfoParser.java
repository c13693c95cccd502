/*
 * Converts a RewardWebViewInfo, with its event, status, url, source, sceneId, pageType, durationMs
 * and timeType fields, to and from a JSONObject. The JsonConverter methods cast the model and
 * delegate to private static helpers, and every key is produced by a Decryptor or StringDecoder
 * call. Reading sets all eight fields from the given object. Writing skips each field whose value
 * is null, empty or zero, so a model with default values yields an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((RewardWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((RewardWebViewInfo) jsonModel, json);
    }

    /**
     * With a null json nothing changes; otherwise each string uses optString, which gives an empty
     * string for a missing key, and each number uses optInt or optLong, which give 0.
     */
    private static void readInfo(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardWebViewInfo.event = json.optString(Decryptor.decrypt(new byte[]{}, 140));
        // optString renders a JSON null as "null", and comparing with JSONObject.NULL.toString()
        // maps it to empty; the same step repeats for each string field below.
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        rewardWebViewInfo.status = json.optInt(Decryptor.decrypt(new byte[]{}, 98));
        rewardWebViewInfo.url = json.optString(Decryptor.decrypt(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = json.optString(Decryptor.decrypt(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = json.optString(Decryptor.decrypt(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = json.optString(StringDecoder.decode(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // durationMs is read with optLong, so values beyond the int range are kept.
        rewardWebViewInfo.durationMs = json.optLong(Decryptor.decrypt(new byte[]{}, 239));
        rewardWebViewInfo.timeType = json.optInt(Decryptor.decrypt(new byte[]{}, 113));
    }

    /**
     * Strings are written only when non-null and non-empty, and numbers only when non-zero, so a
     * status, durationMs or timeType of 0 cannot be told apart from an absent one.
     */
    private static JSONObject buildJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 248), rewardWebViewInfo.event);
        }
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 25), rewardWebViewInfo.status);
        }
        if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), rewardWebViewInfo.url);
        }
        if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 186), rewardWebViewInfo.source);
        }
        if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 223), rewardWebViewInfo.sceneId);
        }
        if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), rewardWebViewInfo.pageType);
        }
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 201), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), rewardWebViewInfo.timeType);
        }
        return json;
    }
}
