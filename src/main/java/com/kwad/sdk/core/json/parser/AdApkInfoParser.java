/*
 * Converts an ApkInfo model to and from a JSONObject, one field per key, with each key name
 * produced at runtime by StringDecoder.decode or SecondaryStringDecoder.decrypt2. parseJson and
 * toJson cast the generic JsonModel to ApkInfo and pass it to readFields and writeFields, so any
 * other model type fails with ClassCastException. Reading fills every field through opt* lookups,
 * so an absent key yields an empty string, 0 or false. Writing skips any field that still holds
 * one of those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class AdApkInfoParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((ApkInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((ApkInfo) model, jsonObject);
    }

    private static void readFields(ApkInfo apkInfo, JSONObject jsonObject) {
        // A null source returns at once and leaves every field of the model as it was, rather than
        // resetting it.
        if (jsonObject == null) return;
        // optString returns an empty string for a missing key, so together with the check below
        // packageName is never null after reading.
        apkInfo.packageName =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 56)
                );
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(apkInfo.packageName)) {
            apkInfo.packageName = "";
        }
        apkInfo.iconUrl =
                jsonObject.optString(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 69)
                );
        // iconUrl, appName, packageUrl, version and md5 each follow the same null-to-empty rule as
        // packageName, so writeFields later treats them as absent.
        if (JSONObject.NULL.toString().equals(apkInfo.iconUrl)) {
            apkInfo.iconUrl = "";
        }
        apkInfo.appName =
                jsonObject.optString(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 77)
                );
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        apkInfo.packageUrl =
                jsonObject.optString(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 87)
                );
        if (JSONObject.NULL.toString().equals(apkInfo.packageUrl)) {
            apkInfo.packageUrl = "";
        }
        apkInfo.version =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 90)
                );
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        apkInfo.md5 =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 29)
                );
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        // optInt gives 0 for a missing key or a value that cannot be read as a number, such as the
        // text "abc"; 0 is also the value writeFields treats as unset.
        apkInfo.loadType =
                jsonObject.optInt(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 14)
                );
        apkInfo.packageType =
                jsonObject.optInt(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 52)
                );
        // optBoolean gives false for a missing key; besides real booleans it also accepts the
        // strings "true" and "false".
        apkInfo.installed =
                jsonObject.optBoolean(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 207)
                );
    }

    private static JSONObject writeFields(ApkInfo apkInfo, JSONObject jsonObject) {
        // The entries go into the caller's object when one is given; otherwise a new object is
        // created, and in both cases that object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and "" are both skipped, so an empty packageName adds no key at all; the other
        // string fields below use the same test.
        if ((apkInfo.packageName != null) &&
                (!apkInfo.packageName.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 220),
                    apkInfo.packageName
            );
        }
        if ((apkInfo.iconUrl != null) &&
                (!apkInfo.iconUrl.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 189),
                    apkInfo.iconUrl
            );
        }
        if ((apkInfo.appName != null) &&
                (!apkInfo.appName.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 53),
                    apkInfo.appName
            );
        }
        if ((apkInfo.packageUrl != null) &&
                (!apkInfo.packageUrl.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 204),
                    apkInfo.packageUrl
            );
        }
        if ((apkInfo.version != null) &&
                (!apkInfo.version.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 127),
                    apkInfo.version
            );
        }
        if ((apkInfo.md5 != null) &&
                (!apkInfo.md5.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 119),
                    apkInfo.md5
            );
        }
        // Zero ints are left out: a loadType of 0 writes nothing, while a loadType of 2 writes 2;
        // packageType is handled the same way.
        if (apkInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 178),
                    apkInfo.loadType
            );
        }
        if (apkInfo.packageType != 0) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 40),
                    apkInfo.packageType
            );
        }
        // Only true is written; false is left out, which matches the false that optBoolean returns
        // for a missing key.
        if (apkInfo.installed) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 129),
                    apkInfo.installed
            );
        }
        return jsonObject;
    }
}
