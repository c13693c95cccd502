/*
 * Converts a DeviceInfoHandler.DeviceInfo to and from a JSONObject for the JsonConverter
 * interface. parseJson and toJson cast the model and pass it to one private static worker each.
 * The reader copies each key into a field with org.json's opt accessors, and it turns text that
 * reads as null into an empty string. The writer puts a field back only when it holds a
 * non-default value, so emptied text, zero numbers and false are left out. Each key string comes
 * from a Decryptor or StringDecoder call made where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.obfuscation.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AppInfoJsonParser implements JsonConverter {

    /**
     * Fills the given model in place. A model that is not a DeviceInfo throws ClassCastException
     * at the cast, before the JSON is read.
     */
    @Override
    public final void parseJson(JsonModel appInfo, JSONObject json) {
        parseAppInfo((DeviceInfoHandler.DeviceInfo) appInfo, json);
    }

    /**
     * Casts the same way as parseJson, then returns the object built by buildAppInfo. That is
     * either the caller's json with keys added or a new object.
     */
    @Override
    public final JSONObject toJson(JsonModel appInfo, JSONObject json) {
        return buildAppInfo((DeviceInfoHandler.DeviceInfo) appInfo, json);
    }

    /**
     * Fields are assigned one by one in a fixed order, and each opt call tolerates a missing key.
     * A null json returns at once and leaves every field of deviceInfo as it was. A non-null json
     * with none of the keys resets every field to "", 0 or false.
     */
    private static void parseAppInfo(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key. A JSON null can come back as the text "null", and
        // the check maps that text (JSONObject.NULL.toString()) to "". For example, a value of
        // null and a value of "null" both leave sdkVersion as "".
        deviceInfo.sdkVersion = json.optString(Decryptor.decrypt2(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(deviceInfo.sdkVersion)) {
            deviceInfo.sdkVersion = "";
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number, so no
        // exception escapes here. No null check is needed for int fields.
        deviceInfo.sdkVersionCode = json.optInt(Decryptor.decrypt2(new byte[]{}, 193));
        deviceInfo.osType = json.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(deviceInfo.osType)) {
            deviceInfo.osType = "";
        }
        deviceInfo.apiVersion = json.optString(Decryptor.decrypt2(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(deviceInfo.apiVersion)) {
            deviceInfo.apiVersion = "";
        }
        // Same int rule as sdkVersionCode: a missing or non-numeric value becomes 0, which the
        // writer later treats as absent.
        deviceInfo.apiVersionCode = json.optInt(StringDecoder.decode(new byte[]{}, 62));
        deviceInfo.sdkType = json.optInt(Decryptor.decrypt2(new byte[]{}, 189));
        deviceInfo.appVersion = json.optString(StringDecoder.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
            deviceInfo.appName = "";
        }
        deviceInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
            deviceInfo.appId = "";
        }
        deviceInfo.extra = json.optString(StringDecoder.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(deviceInfo.extra)) {
            deviceInfo.extra = "";
        }
        deviceInfo.sessionId = json.optString(Decryptor.decrypt2(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(deviceInfo.sessionId)) {
            deviceInfo.sessionId = "";
        }
        deviceInfo.extraId = json.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(deviceInfo.extraId)) {
            deviceInfo.extraId = "";
        }
        deviceInfo.networkType = json.optString(Decryptor.decrypt2(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(deviceInfo.networkType)) {
            deviceInfo.networkType = "";
        }
        deviceInfo.manufacturer = json.optString(StringDecoder.decode(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(deviceInfo.manufacturer)) {
            deviceInfo.manufacturer = "";
        }
        deviceInfo.model = json.optString(StringDecoder.decode(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
            deviceInfo.model = "";
        }
        deviceInfo.brand = json.optString(Decryptor.decrypt2(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(deviceInfo.brand)) {
            deviceInfo.brand = "";
        }
        // platform is read as an int, unlike the neighbouring text fields, so it gets the 0
        // default rather than the null-to-empty mapping.
        deviceInfo.platform = json.optInt(StringDecoder.decode(new byte[]{}, 72));
        deviceInfo.osVersion = json.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
            deviceInfo.osVersion = "";
        }
        // osApiLevel defaults to 0 the same way. It is then indistinguishable from a real level of
        // 0 once written back.
        deviceInfo.osApiLevel = json.optInt(Decryptor.decrypt2(new byte[]{}, 4));
        deviceInfo.language = json.optString(StringDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
            deviceInfo.language = "";
        }
        deviceInfo.locale = json.optString(Decryptor.decrypt2(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(deviceInfo.locale)) {
            deviceInfo.locale = "";
        }
        deviceInfo.deviceId = json.optString(Decryptor.decrypt2(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(deviceInfo.deviceId)) {
            deviceInfo.deviceId = "";
        }
        // optBoolean gives false when the key is missing or the value is not a boolean or the text
        // "true"/"false". So testMode is true only when the JSON says so.
        deviceInfo.testMode = json.optBoolean(StringDecoder.decode(new byte[]{}, 226));
        // Screen dimensions are ints and default to 0 if absent or not numeric.
        deviceInfo.screenWidth = json.optInt(Decryptor.decrypt2(new byte[]{}, 142));
        deviceInfo.screenHeight = json.optInt(StringDecoder.decode(new byte[]{}, 20));
        // Identifier fields follow the same text rule: missing gives "", and null or the text
        // "null" also gives "".
        deviceInfo.imei = json.optString(Decryptor.decrypt2(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(deviceInfo.imei)) {
            deviceInfo.imei = "";
        }
        deviceInfo.oaid = json.optString(Decryptor.decrypt2(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(deviceInfo.oaid)) {
            deviceInfo.oaid = "";
        }
        deviceInfo.androidId = json.optString(StringDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(deviceInfo.androidId)) {
            deviceInfo.androidId = "";
        }
        deviceInfo.serialNumber = json.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(deviceInfo.serialNumber)) {
            deviceInfo.serialNumber = "";
        }
        // Bar heights are ints with the 0 default, like the screen size fields.
        deviceInfo.statusBarHeight = json.optInt(Decryptor.decrypt2(new byte[]{}, 81));
        deviceInfo.titleBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 36));
        // clientType is the last field read. It uses the same null-to-empty mapping as the other
        // text fields.
        deviceInfo.clientType = json.optString(StringDecoder.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(deviceInfo.clientType)) {
            deviceInfo.clientType = "";
        }
    }

    /**
     * Adds keys into the caller's object when one is given, so any keys already in it stay. A null
     * json gets a fresh JSONObject. Fields are written in the same order the reader assigns them.
     */
    private static JSONObject buildAppInfo(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Text fields are written only when non-null and non-empty. An empty string left by
        // parseAppInfo therefore produces no key at all.
        if (deviceInfo.sdkVersion != null && !deviceInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), deviceInfo.sdkVersion);
        }
        // Int fields are written only when non-zero. A real value of 0 and a missing value give
        // the same output, with no key.
        if (deviceInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 236), deviceInfo.sdkVersionCode);
        }
        if (deviceInfo.osType != null && !deviceInfo.osType.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 180), deviceInfo.osType);
        }
        if (deviceInfo.apiVersion != null && !deviceInfo.apiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), deviceInfo.apiVersion);
        }
        if (deviceInfo.apiVersionCode != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 87), deviceInfo.apiVersionCode);
        }
        // sdkType uses the non-zero rule as well. For example, sdkType 2 is written and sdkType 0
        // is left out.
        if (deviceInfo.sdkType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 238), deviceInfo.sdkType);
        }
        if (deviceInfo.appVersion != null && !deviceInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 34), deviceInfo.appVersion);
        }
        if (deviceInfo.appName != null && !deviceInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), deviceInfo.appName);
        }
        if (deviceInfo.appId != null && !deviceInfo.appId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 232), deviceInfo.appId);
        }
        if (deviceInfo.extra != null && !deviceInfo.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), deviceInfo.extra);
        }
        if (deviceInfo.sessionId != null && !deviceInfo.sessionId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), deviceInfo.sessionId);
        }
        if (deviceInfo.extraId != null && !deviceInfo.extraId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 219), deviceInfo.extraId);
        }
        if (deviceInfo.networkType != null && !deviceInfo.networkType.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 42), deviceInfo.networkType);
        }
        if (deviceInfo.manufacturer != null && !deviceInfo.manufacturer.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 140), deviceInfo.manufacturer);
        }
        if (deviceInfo.model != null && !deviceInfo.model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), deviceInfo.model);
        }
        if (deviceInfo.brand != null && !deviceInfo.brand.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 242), deviceInfo.brand);
        }
        // platform is tested against 0 like the other numbers, so platform 0 is never emitted.
        if (deviceInfo.platform != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 4), deviceInfo.platform);
        }
        if (deviceInfo.osVersion != null && !deviceInfo.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), deviceInfo.osVersion);
        }
        if (deviceInfo.osApiLevel != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 55), deviceInfo.osApiLevel);
        }
        if (deviceInfo.language != null && !deviceInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), deviceInfo.language);
        }
        if (deviceInfo.locale != null && !deviceInfo.locale.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 172), deviceInfo.locale);
        }
        if (deviceInfo.deviceId != null && !deviceInfo.deviceId.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 172), deviceInfo.deviceId);
        }
        // Only true is written, so a false testMode leaves the key out rather than storing false.
        if (deviceInfo.testMode) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), deviceInfo.testMode);
        }
        // Screen sizes are written only when non-zero. A model that was never measured emits
        // neither key.
        if (deviceInfo.screenWidth != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 39), deviceInfo.screenWidth);
        }
        if (deviceInfo.screenHeight != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 109), deviceInfo.screenHeight);
        }
        // Identifier fields are written only when they hold text. Null or "" leaves the key out.
        if (deviceInfo.imei != null && !deviceInfo.imei.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 178), deviceInfo.imei);
        }
        if (deviceInfo.oaid != null && !deviceInfo.oaid.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), deviceInfo.oaid);
        }
        if (deviceInfo.androidId != null && !deviceInfo.androidId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), deviceInfo.androidId);
        }
        if (deviceInfo.serialNumber != null && !deviceInfo.serialNumber.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 40), deviceInfo.serialNumber);
        }
        // Bar heights follow the non-zero rule. A height of 0 produces no key.
        if (deviceInfo.statusBarHeight != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 21), deviceInfo.statusBarHeight);
        }
        if (deviceInfo.titleBarHeight != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 136), deviceInfo.titleBarHeight);
        }
        // clientType is the last key written. Like the other text fields, it needs non-null,
        // non-empty text.
        if (deviceInfo.clientType != null && !deviceInfo.clientType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), deviceInfo.clientType);
        }
        // When the caller passed a non-null json, this is that same instance, now with the added
        // keys.
        return json;
    }
}
