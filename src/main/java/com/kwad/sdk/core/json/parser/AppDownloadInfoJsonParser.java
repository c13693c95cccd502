/*
 * Maps an app download descriptor between an AppDownloadHandler.AppDownloadInfo model and a JSON
 * object, in both directions. parseJson and toJson are the JsonConverter entry points, and each
 * casts the generic JsonModel before handing off to a private static helper. Reading fills every
 * field with the org.json opt getters, so absent keys leave 0, an empty string or false instead of
 * throwing. Writing emits only fields that differ from those defaults. Key names are produced at
 * run time by Decryptor.decrypt2 and StringDecoder.decode rather than written as literals.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AppDownloadInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException when this converter receives any other kind of
        // JsonModel.
        fromJson((AppDownloadHandler.AppDownloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AppDownloadHandler.AppDownloadInfo) jsonModel, jsonObject);
    }

    /**
     * Overwrites the model's fields in place. A null object leaves the model as it was, while a
     * null model fails with NullPointerException at the first assignment.
     */
    private static void fromJson(AppDownloadHandler.AppDownloadInfo appDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number.
        appDownloadInfo.type = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 247));
        appDownloadInfo.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 244));
        // optString renders a JSON null as the text "null", which equals
        // JSONObject.NULL.toString(), and this check turns it into an empty string. A missing key
        // already yields an empty string, and a genuine string value "null" is emptied too.
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appName)) {
            appDownloadInfo.appName = "";
        }
        appDownloadInfo.pkgName = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.pkgName)) {
            appDownloadInfo.pkgName = "";
        }
        appDownloadInfo.version = jsonObject.optString(StringDecoder.decode(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.version)) {
            appDownloadInfo.version = "";
        }
        appDownloadInfo.versionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 239));
        appDownloadInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 167));
        appDownloadInfo.md5 = jsonObject.optString(StringDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.md5)) {
            appDownloadInfo.md5 = "";
        }
        appDownloadInfo.url = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.url)) {
            appDownloadInfo.url = "";
        }
        appDownloadInfo.deepLink = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.deepLink)) {
            appDownloadInfo.deepLink = "";
        }
        appDownloadInfo.icon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.icon)) {
            appDownloadInfo.icon = "";
        }
        appDownloadInfo.description = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.description)) {
            appDownloadInfo.description = "";
        }
        appDownloadInfo.appId = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appId)) {
            appDownloadInfo.appId = "";
        }
        appDownloadInfo.marketUrl = jsonObject.optString(Decryptor.decrypt2(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.marketUrl)) {
            appDownloadInfo.marketUrl = "";
        }
        // optBoolean gives false for a missing key or for a value it cannot convert to a boolean.
        appDownloadInfo.autoDownload = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 146));
        appDownloadInfo.autoInstall = jsonObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 107));
        appDownloadInfo.autoOpen = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 102));
    }

    /**
     * When the caller passes an object, this writes into it and returns that same instance, so
     * several converters can fill one object. When the caller passes null, it builds and returns a
     * fresh object.
     */
    private static JSONObject toJson(AppDownloadHandler.AppDownloadInfo appDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is skipped, so type 0 produces no key, and reading this output back restores 0
        // through optInt's default. A type of 3 is written as 3.
        if (appDownloadInfo.type != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 37), appDownloadInfo.type);
        }
        String appName = appDownloadInfo.appName;
        // Null and empty names are both left out, and either one comes back as "" when parsed, so
        // a null field does not survive a round trip as null.
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 243), appDownloadInfo.appName);
        }
        String pkgName = appDownloadInfo.pkgName;
        if (!(pkgName == null || pkgName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 148), appDownloadInfo.pkgName);
        }
        String version = appDownloadInfo.version;
        if (!(version == null || version.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 183), appDownloadInfo.version);
        }
        if (appDownloadInfo.versionCode != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 15), appDownloadInfo.versionCode);
        }
        if (appDownloadInfo.status != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 218), appDownloadInfo.status);
        }
        String md5 = appDownloadInfo.md5;
        if (!(md5 == null || md5.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 146), appDownloadInfo.md5);
        }
        String url = appDownloadInfo.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 39), appDownloadInfo.url);
        }
        String deepLink = appDownloadInfo.deepLink;
        if (!(deepLink == null || deepLink.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 243), appDownloadInfo.deepLink);
        }
        String icon = appDownloadInfo.icon;
        if (!(icon == null || icon.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 120), appDownloadInfo.icon);
        }
        String description = appDownloadInfo.description;
        if (!(description == null || description.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 83), appDownloadInfo.description);
        }
        String appId = appDownloadInfo.appId;
        if (!(appId == null || appId.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 69), appDownloadInfo.appId);
        }
        String marketUrl = appDownloadInfo.marketUrl;
        if (!(marketUrl == null || marketUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 165), appDownloadInfo.marketUrl);
        }
        // Only true flags are written. A false flag is omitted, and optBoolean restores it as
        // false on reading.
        if (appDownloadInfo.autoDownload) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 7), appDownloadInfo.autoDownload);
        }
        if (appDownloadInfo.autoInstall) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 157), appDownloadInfo.autoInstall);
        }
        if (appDownloadInfo.autoOpen) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 237), appDownloadInfo.autoOpen);
        }
        // The object is returned even when every field held its default; in that case it holds
        // only what the caller passed in.
        return jsonObject;
    }
}
