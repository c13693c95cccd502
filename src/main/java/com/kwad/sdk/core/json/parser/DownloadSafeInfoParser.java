/*
 * Converts the AdInfo.DownloadSafeInfo model to and from a JSONObject. The two interface methods
 * cast the model and delegate to parseInfo and buildJson. Each key comes from a Decryptor.decrypt
 * or StringDecoder.decode call at the point of use. Most fields are written only when they differ
 * from their parse default. Two flags, downloadPauseEnable and webPageTipbarSwitch, are always
 * written, because they read back with a computed default. The nested ComplianceInfo is read
 * through its own parseJson and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonConverter {
    /**
     * Passing any other JsonModel type throws ClassCastException before parsing starts.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInfo((AdInfo.DownloadSafeInfo) jsonModel, json);
    }

    /**
     * Has the same cast requirement as parseJson and returns what buildJson filled.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.DownloadSafeInfo) jsonModel, json);
    }


    /**
     * A null json returns at once and leaves the object unchanged. Otherwise every field is
     * reassigned, with "" for a missing string, 0 for a missing size and false for a missing plain
     * flag.
     */
    private static void parseInfo(AdInfo.DownloadSafeInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "null" for JSON null values; those are mapped to an empty string
        obj.permissionInfo = json.optString(Decryptor.decrypt(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(obj.permissionInfo)) {
            obj.permissionInfo = "";
        }
        obj.appName = json.optString(Decryptor.decrypt(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(obj.appName)) {
            obj.appName = "";
        }
        obj.corporationName = json.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(obj.corporationName)) {
            obj.corporationName = "";
        }
        // The package size is read as a long, so large sizes are kept. An absent or non-numeric
        // value gives 0.
        obj.packageSize = json.optLong(Decryptor.decrypt(new byte[]{}, 175));
        obj.appVersion = json.optString(Decryptor.decrypt(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(obj.appVersion)) {
            obj.appVersion = "";
        }
        obj.appPrivacyUrl = json.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(obj.appPrivacyUrl)) {
            obj.appPrivacyUrl = "";
        }
        obj.appPermissionInfoUrl = json.optString(Decryptor.decrypt(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(obj.appPermissionInfoUrl)) {
            obj.appPermissionInfoUrl = "";
        }
        obj.introductionInfo = json.optString(Decryptor.decrypt(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(obj.introductionInfo)) {
            obj.introductionInfo = "";
        }
        obj.introductionInfoUrl = json.optString(StringDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(obj.introductionInfoUrl)) {
            obj.introductionInfoUrl = "";
        }
        // Both switches fall back to false when the key is absent. This matches buildJson, which
        // omits them when they are false.
        obj.secWindowPopNoWifiSwitch = json.optBoolean(Decryptor.decrypt(new byte[]{}, 17));
        obj.secWindowPopSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 184));
        // When the key is absent, the default comes from new Boolean(text). That is true only when
        // the decoded text equals "true" ignoring case: "TRUE" gives true, while "yes" or "" gives
        // false.
        obj.downloadPauseEnable = json.optBoolean(Decryptor.decrypt(new byte[]{}, 137), new Boolean(StringDecoder.decode(new byte[]{}, 116)).booleanValue());
        obj.windowPopUrl = json.optString(Decryptor.decrypt(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(obj.windowPopUrl)) {
            obj.windowPopUrl = "";
        }
        // Uses the same computed-default pattern as downloadPauseEnable. Here the default text
        // comes from Decryptor.decrypt.
        obj.webPageTipbarSwitch = json.optBoolean(Decryptor.decrypt(new byte[]{}, 217), new Boolean(Decryptor.decrypt(new byte[]{}, 222)).booleanValue());
        obj.webPageTipbarText = json.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(obj.webPageTipbarText)) {
            obj.webPageTipbarText = "";
        }
        obj.autoDownloadUrl = json.optString(StringDecoder.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(obj.autoDownloadUrl)) {
            obj.autoDownloadUrl = "";
        }
        // A new ComplianceInfo replaces any earlier one on every parse, even when the key is
        // missing. optJSONObject passes null when the key is absent or its value is not an object.
        // How that is handled is left to ComplianceInfo.parseJson.
        obj.complianceInfo = new AdInfo.ComplianceInfo();
        obj.complianceInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 73)));
        // recordNumber gets the same "null"-to-empty mapping as the other strings.
        obj.recordNumber = json.optString(Decryptor.decrypt(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(obj.recordNumber)) {
            obj.recordNumber = "";
        }
    }

    /**
     * Fills the passed object, or a new one when it is null. Strings are written only when they
     * are non-null and non-empty, packageSize only when it is non-zero, and the two switches only
     * when they are true.
     */
    private static JSONObject buildJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 128), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 105), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 17), downloadSafeInfo.corporationName);
        }
        // A size of 0 is omitted, and it reads back as 0 through optLong's default.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 201), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 245), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 109), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 228), downloadSafeInfo.introductionInfoUrl);
        }
        // A false switch is left out, because an absent key already parses back to false.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 191), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), downloadSafeInfo.secWindowPopSwitch);
        }
        // This flag is written even when false. Its parse default comes from a decoded string
        // rather than a fixed false, so omitting false could read back as true.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 183), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 38), downloadSafeInfo.windowPopUrl);
        }
        // This flag is always written for the same reason as downloadPauseEnable: its read default
        // is computed, not fixed.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 88), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 13), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), downloadSafeInfo.autoDownloadUrl);
        }
        // complianceInfo goes to putModel with no check. After a parse it is always an instance,
        // never null.
        JsonUtils.putModel(jSONObject, Decryptor.decrypt(new byte[]{}, 18), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 46), downloadSafeInfo.recordNumber);
        }
        // Returns the passed instance when one was given, so keys set there earlier and not
        // overwritten stay in the result.
        return jSONObject;
    }
}
