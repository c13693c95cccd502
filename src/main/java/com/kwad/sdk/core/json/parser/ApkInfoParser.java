/*
 * Converts an ApkInfo's app name, package name, version, version code, size, md5, url, icon and
 * description to and from a flat JSONObject. The two JsonConverter entry points cast the generic
 * model to ApkInfo and pass it to a private static helper. parseJson fills fields in place from
 * the object, and toJson writes them into the given object or a new one. Every key is produced at
 * call time by Decryptor.decrypt or StringDecoder.decode, and the reading and writing sides each
 * make their own decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * {@link ApkInfo}
 */
public final class ApkInfoParser implements JsonConverter {
    /**
     * The cast throws ClassCastException if the model is not an ApkInfo. The model is changed in
     * place, so nothing is returned.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((ApkInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((ApkInfo) jsonModel, json);
    }

    /**
     * A null json leaves every field as it was. optString gives "" for a missing key, but a JSON
     * null value comes back as the text "null", which each check below turns into "".
     */
    private static void fillFromJson(ApkInfo apkInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        apkInfo.appName = json.optString(Decryptor.decrypt(new byte[0], 245));
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        apkInfo.pkgName = json.optString(StringDecoder.decode(new byte[0], 50));
        if (JSONObject.NULL.toString().equals(apkInfo.pkgName)) {
            apkInfo.pkgName = "";
        }
        apkInfo.version = json.optString(StringDecoder.decode(new byte[0], 99));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        // optInt and optLong give 0 when the key is missing or the value is not numeric, so the
        // numeric fields need no "null" check.
        apkInfo.versionCode = json.optInt(StringDecoder.decode(new byte[0], 81));
        apkInfo.apkSize = json.optLong(Decryptor.decrypt(new byte[0], 58));
        apkInfo.md5 = json.optString(Decryptor.decrypt(new byte[0], 37));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        apkInfo.url = json.optString(Decryptor.decrypt(new byte[0], 10));
        if (JSONObject.NULL.toString().equals(apkInfo.url)) {
            apkInfo.url = "";
        }
        apkInfo.icon = json.optString(StringDecoder.decode(new byte[0], 250));
        if (JSONObject.NULL.toString().equals(apkInfo.icon)) {
            apkInfo.icon = "";
        }
        apkInfo.appDesc = json.optString(Decryptor.decrypt(new byte[0], 84));
        if (JSONObject.NULL.toString().equals(apkInfo.appDesc)) {
            apkInfo.appDesc = "";
        }
    }

    /**
     * A non-null json is filled and returned as the same instance, so keys already in it stay
     * unless overwritten. A new object is made only when the caller passes null.
     */
    private static JSONObject buildJson(ApkInfo apkInfo, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Fields left at their default are skipped: null or "" strings and 0 numbers. For example,
        // versionCode 0 adds no key, and parsing that output yields 0 again through optInt.
        if (!(apkInfo.appName == null || apkInfo.appName.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 199), apkInfo.appName);
        }
        if (!(apkInfo.pkgName == null || apkInfo.pkgName.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 145), apkInfo.pkgName);
        }
        if (!(apkInfo.version == null || apkInfo.version.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 93), apkInfo.version);
        }
        if (apkInfo.versionCode != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 233), apkInfo.versionCode);
        }
        if (apkInfo.apkSize != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 249), apkInfo.apkSize);
        }
        if (!(apkInfo.md5 == null || apkInfo.md5.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 62), apkInfo.md5);
        }
        if (!(apkInfo.url == null || apkInfo.url.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 126), apkInfo.url);
        }
        if (!(apkInfo.icon == null || apkInfo.icon.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 184), apkInfo.icon);
        }
        if (!(apkInfo.appDesc == null || apkInfo.appDesc.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 164), apkInfo.appDesc);
        }
        return result;
    }
}
