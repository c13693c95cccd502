/*
 * Converts an AdTrackLog to and from JSON: three string fields (template id, scene id, API SDK
 * version) and twelve int fields covering pre-landing page, live, reward, plugin and screen
 * settings. parseJson and toJson cast the generic model to AdTrackLog and hand it to the static
 * helpers. Reading does nothing when the JSON is null. Writing drops default values, so after a
 * round trip only non-empty strings and nonzero ints remain as keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdTrackLogJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdTrackLog) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdTrackLog) jsonModel, jSONObject);
    }

    /**
     * Every field is assigned whenever the JSON is non-null, so a key missing from the input
     * overwrites any earlier value with "" or 0 instead of keeping it.
     */
    private static void readFromJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
        if (jSONObject != null) {
            adTrackLog.templateId = jSONObject.optString(StringDecoder.decode(new byte[0], 85));
            // optString returns the text "null" for a JSON null value; mapping it to "" matches
            // the rule in writeToJson that an empty string means unset.
            if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
                adTrackLog.templateId = "";
            }
            adTrackLog.sceneId = jSONObject.optString(StringDecoder.decode(new byte[0], 44));
            if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
                adTrackLog.sceneId = "";
            }
            // optInt returns 0 for a missing key or a value it cannot convert to a number, such as
            // a non-numeric string, and writeToJson then treats that 0 as unset.
            adTrackLog.preLandingPageSwitch = jSONObject.optInt(Decryptor.decrypt(new byte[0], 164));
            adTrackLog.preLandingPageShowType = jSONObject.optInt(Decryptor.decrypt(new byte[0], 170));
            adTrackLog.adLiveSwitch = jSONObject.optInt(StringDecoder.decode(new byte[0], 186));
            adTrackLog.adTkLiveSwitch = jSONObject.optInt(StringDecoder.decode(new byte[0], 239));
            adTrackLog.adLiveComponentReady = jSONObject.optInt(Decryptor.decrypt(new byte[0], 190));
            adTrackLog.serverCheckSwitch = jSONObject.optInt(StringDecoder.decode(new byte[0], 156));
            adTrackLog.rewardAdvanceSwitch = jSONObject.optInt(StringDecoder.decode(new byte[0], 24));
            adTrackLog.rewardSkipShowTime = jSONObject.optInt(Decryptor.decrypt(new byte[0], 140));
            adTrackLog.isPlugin = jSONObject.optInt(Decryptor.decrypt(new byte[0], 241));
            // apiSdkVersion gets the same JSON-null-to-empty mapping as the two ids above.
            adTrackLog.apiSdkVersion = jSONObject.optString(Decryptor.decrypt(new byte[0], 222));
            if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
                adTrackLog.apiSdkVersion = "";
            }
            adTrackLog.rewardDetailStatusBarHeight = jSONObject.optInt(StringDecoder.decode(new byte[0], 106));
            adTrackLog.rewardDetailCallPositionY = jSONObject.optInt(Decryptor.decrypt(new byte[0], 141));
            adTrackLog.screenOrientation = jSONObject.optInt(StringDecoder.decode(new byte[0], 103));
        }
    }

    /**
     * Writes into the supplied object, or into a new one when it is null. Each string is added
     * only when it is non-null and non-empty, and each int only when it is nonzero. A field
     * deliberately set to 0 therefore looks the same as a missing one: screenOrientation 0
     * produces no key, and reading the result back gives 0 again.
     */
    private static JSONObject writeToJson(AdTrackLog adTrackLog, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adTrackLog.templateId;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 233), adTrackLog.templateId);
        }
        str = adTrackLog.sceneId;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 170), adTrackLog.sceneId);
        }
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 105), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 161), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 13), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 70), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 244), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 18), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 123), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 117), adTrackLog.rewardSkipShowTime);
        }
        // isPlugin is stored as an int, so any nonzero value is written as it is, not reduced to
        // 1.
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 151), adTrackLog.isPlugin);
        }
        str = adTrackLog.apiSdkVersion;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 215), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 226), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 175), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 228), adTrackLog.screenOrientation);
        }
        return jSONObject;
    }
}
