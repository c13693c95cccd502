/*
 * Converts a CrashMonitorInfo to and from an org.json JSONObject for seven string fields.
 * parseJson and toJson cast the JsonModel and pass it to private static readers and writers, which
 * hold all the logic and keep no state. Reading overwrites every field with optString, so a
 * missing key becomes an empty string. Writing emits only fields that are non-null and non-empty,
 * so an empty field and an absent key are treated alike in both directions. Each JSON key is
 * produced by a decode call each time it is used, not taken from a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.text.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * @Description: com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo JsonModel Parser
 */
public final class CrashMonitorInfoParser implements JsonConverter {

    /**
     * @param object     com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo
     * @param jsonObject com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 的JSON
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        // The cast throws ClassCastException if the JsonModel is not a CrashMonitorInfo, because
        // no type check is made first.
        CrashMonitorInfoParser.readAppFields((CrashMonitorInfo) object, jsonObject);
    }

    /**
     * @param object     com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo
     * @param jsonObject com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 的JSON
     * @return jsonObject com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 的JSON
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return CrashMonitorInfoParser.writeAppFields((CrashMonitorInfo) object, jsonObject);
    }

    /**
     * 解析类 com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 中的成员变量
     * @param o          com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo
     * @param jsonObject com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 的JSON
     */
    private static void readAppFields(CrashMonitorInfo o, JSONObject jsonObject) {
        // A null JSON leaves every field of o untouched. The target o is never checked, so a null
        // o with non-null JSON throws NullPointerException at the first assignment.
        if (jsonObject == null) {
            return;
        }

        // appId
        o.appId = jsonObject.optString(
                Decryptor.decrypt2(new byte[]{}, 252));
        // optString returns the text "null" when the key holds JSON null, and this turns it into
        // an empty string. A real string value "null" is emptied too, so {"k":"null"} and
        // {"k":null} both give "".
        if (JSONObject.NULL.toString().equals(o.appId)) {
            o.appId = "";
        }

        // sdkVersion
        o.sdkVersion = jsonObject.optString(
                StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(o.sdkVersion)) {
            o.sdkVersion = "";
        }

        // deviceModel
        o.deviceModel = jsonObject.optString(
                Decryptor.decrypt2(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(o.deviceModel)) {
            o.deviceModel = "";
        }

        //  osVersion
        o.osVersion = jsonObject.optString(
                Decryptor.decrypt2(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(o.osVersion)) {
            o.osVersion = "";
        }

        // appVersion
        o.appVersion = jsonObject.optString(
                StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(o.appVersion)) {
            o.appVersion = "";
        }

        //  networkType
        o.networkType = jsonObject.optString(
                Decryptor.decrypt2(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(o.networkType)) {
            o.networkType = "";
        }

        // packageName
        o.packageName = jsonObject.optString(
                StringDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(o.packageName)) {
            o.packageName = "";
        }
    }

    /**
     * 写com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 中的成员变量 至 JSON
     * @param o          com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo
     * @param jsonObject com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 的JSON
     * @return com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo 的JSON
     */
    private static JSONObject writeAppFields(CrashMonitorInfo o, JSONObject jsonObject) {
        // A null argument yields a fresh JSONObject. Otherwise the caller's object is filled in
        // and the same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // appId
        if (o.appId != null && !o.appId.equals("")) {
            // Null and empty strings are both skipped, so an empty appId produces no key at all,
            // which readAppFields then reads back as "".
            JsonHelper.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), o.appId);
        }

        // sdkVersion
        if (o.sdkVersion != null && !o.sdkVersion.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 11), o.sdkVersion);
        }

        // deviceModel
        if (o.deviceModel != null && !o.deviceModel.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 93), o.deviceModel);
        }

        // osVersion
        if (o.osVersion != null && !o.osVersion.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 145), o.osVersion);
        }

        // appVersion
        if (o.appVersion != null && !o.appVersion.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 68), o.appVersion);
        }

        // networkType
        if (o.networkType != null && !o.networkType.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 127), o.networkType);
        }

        // packageName
        if (o.packageName != null && !o.packageName.equals("")) {
            JsonHelper.putValue(jsonObject, Decryptor.decrypt2(
                    new byte[]{}, 13), o.packageName);
        }

        // When a non-null object was passed in, this is that same instance, so the caller may
        // ignore the return value in that case.
        return jsonObject;
    }
}
