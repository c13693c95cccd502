/*
 * Maps the AppInfoParams of AppInfoJsHandler to and from a JSONObject: parseJson casts the model
 * and fills its app, SDK and device fields, and toJson casts it and writes them back. Reading
 * turns a missing or JSON-null string into "", and writing drops empty strings and zero numbers,
 * so both directions treat "" and 0 as unset. Keys come from StringDecoder.decode and
 * Decryptor.decrypt2 calls made where each field is handled, and the handler keeps no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AppInfoHandler implements JsonConverter {

    /**
     * Returns at once for a null object, leaving every field as it was. Each string is read with
     * optString, which gives "" for a missing key, and each number with optInt, which gives 0 for
     * a missing or non-numeric value.
     */
    private static void readAppInfo(com.kwad.components.core.webview.jshandler.AppInfoJsHandler.AppInfoParams appInfoParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        appInfoParams.packageName = jSONObject.optString(
                Decryptor.decrypt2(new byte[]{}, 118));
        // If optString yields the text "null", as it can for a JSON null, the field is reset to
        // "". A real string "null" is cleared the same way. The same check follows every string
        // field below.
        if (JSONObject.NULL.toString().equals(appInfoParams.packageName)) {
            appInfoParams.packageName = "";
        }
        appInfoParams.versionCode = jSONObject.optInt(
                StringDecoder.decode(new byte[]{}, 166));
        appInfoParams.sdkVersion = jSONObject.optString(
                Decryptor.decrypt2(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(appInfoParams.sdkVersion)) {
            appInfoParams.sdkVersion = "";
        }
        appInfoParams.sdkVersionCode = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                166));
        // optInt coerces numeric strings, so a value sent as the string "3" still becomes 3, while
        // "abc" gives 0.
        appInfoParams.sdkType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{},
                216));
        appInfoParams.appVersion = jSONObject.optString(
                StringDecoder.decode(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(appInfoParams.appVersion)) {
            appInfoParams.appVersion = "";
        }
        appInfoParams.appName = jSONObject.optString(Decryptor.decrypt2(new byte[]{},
                189));
        if (JSONObject.NULL.toString().equals(appInfoParams.appName)) {
            appInfoParams.appName = "";
        }
        appInfoParams.appId = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(appInfoParams.appId)) {
            appInfoParams.appId = "";
        }
        appInfoParams.manufacturer = jSONObject.optString(Decryptor.decrypt2(new byte[]{},
                180));
        if (JSONObject.NULL.toString().equals(appInfoParams.manufacturer)) {
            appInfoParams.manufacturer = "";
        }
        appInfoParams.osVersion = jSONObject.optString(
                StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(appInfoParams.osVersion)) {
            appInfoParams.osVersion = "";
        }
        appInfoParams.model = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(appInfoParams.model)) {
            appInfoParams.model = "";
        }
        // deviceId follows the same null-to-empty rule, so a device id sent as JSON null ends up
        // as "" rather than null.
        appInfoParams.deviceId = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(appInfoParams.deviceId)) {
            appInfoParams.deviceId = "";
        }
        // The int fields need no null check because optInt already returns 0 for a JSON null or a
        // missing key.
        appInfoParams.osType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 216));
        appInfoParams.language = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(appInfoParams.language)) {
            appInfoParams.language = "";
        }
        appInfoParams.networkType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 187));
        appInfoParams.locale = jSONObject.optString(StringDecoder.decode(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(appInfoParams.locale)) {
            appInfoParams.locale = "";
        }
        appInfoParams.timezone = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(appInfoParams.timezone)) {
            appInfoParams.timezone = "";
        }
        // The screen sizes are read as plain ints, so a fractional JSON value is truncated; for
        // example, 1080.7 becomes 1080.
        appInfoParams.screenWidth = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 118));
        appInfoParams.screenHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 253));
        appInfoParams.statusBarHeight = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 255));
        appInfoParams.deviceType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 104));
    }

    /**
     * Adds to the caller's object when one is given, so its existing entries stay, and creates one
     * only for null. A field is written through JsonUtils.putValue only when it is set: strings
     * must be non-null and non-empty, and ints must be non-zero.
     */
    private static JSONObject writeAppInfo(com.kwad.components.core.webview.jshandler.AppInfoJsHandler.AppInfoParams appInfoParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The null test comes before equals, so a field that was never assigned does not throw,
        // and an empty name leaves its key out.
        if (appInfoParams.packageName != null && !appInfoParams.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143),
                    appInfoParams.packageName);
        }
        // A versionCode of 0 cannot be told apart from unset here and is not written; for example,
        // 0 produces no entry while 1 does.
        if (appInfoParams.versionCode != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 94),
                    appInfoParams.versionCode);
        }
        if (appInfoParams.sdkVersion != null && !appInfoParams.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 251),
                    appInfoParams.sdkVersion);
        }
        if (appInfoParams.sdkVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},
                    98), appInfoParams.sdkVersionCode);
        }
        if (appInfoParams.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 87),
                    appInfoParams.sdkType);
        }
        if (appInfoParams.appVersion != null && !appInfoParams.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{},
                    104), appInfoParams.appVersion);
        }
        if (appInfoParams.appName != null && !appInfoParams.appName.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 163),
                    appInfoParams.appName);
        }
        if (appInfoParams.appId != null && !appInfoParams.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 81),
                    appInfoParams.appId);
        }
        if (appInfoParams.manufacturer != null && !appInfoParams.manufacturer.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 176),
                    appInfoParams.manufacturer);
        }
        if (appInfoParams.osVersion != null && !appInfoParams.osVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 53),
                    appInfoParams.osVersion);
        }
        if (appInfoParams.model != null && !appInfoParams.model.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 218),
                    appInfoParams.model);
        }
        if (appInfoParams.deviceId != null && !appInfoParams.deviceId.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{},
                    144), appInfoParams.deviceId);
        }
        // The remaining numbers follow the same rule, so a negative value is still written and
        // only 0 is dropped.
        if (appInfoParams.osType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 204),
                    appInfoParams.osType);
        }
        if (appInfoParams.language != null && !appInfoParams.language.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 138),
                    appInfoParams.language);
        }
        if (appInfoParams.networkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71),
                    appInfoParams.networkType);
        }
        if (appInfoParams.locale != null && !appInfoParams.locale.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 53),
                    appInfoParams.locale);
        }
        if (appInfoParams.timezone != null && !appInfoParams.timezone.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 125),
                    appInfoParams.timezone);
        }
        if (appInfoParams.screenWidth != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{},
                    227), appInfoParams.screenWidth);
        }
        if (appInfoParams.screenHeight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170),
                    appInfoParams.screenHeight);
        }
        if (appInfoParams.statusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 31),
                    appInfoParams.statusBarHeight);
        }
        if (appInfoParams.deviceType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 96),
                    appInfoParams.deviceType);
        }
        // When the caller passed a non-null object, this is that same instance with the new
        // entries added.
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException when jsonModel is any other JsonModel, so this converter
     * only handles AppInfoParams.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readAppInfo((com.kwad.components.core.webview.jshandler.AppInfoJsHandler.AppInfoParams) jsonModel, jSONObject);
    }

    /**
     * Same cast rule as parseJson; a null jSONObject yields a newly created object.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAppInfo((com.kwad.components.core.webview.jshandler.AppInfoJsHandler.AppInfoParams) jsonModel, jSONObject);
    }
}
