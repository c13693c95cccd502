/*
 * Converts a VersionInfo to and from a JSONObject through a casting entry pair and a private
 * reader and writer. It reads an integer code and two strings. The writer drops a zero code and
 * null or empty strings, and these read back as 0 and an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.sdkversion.VersionInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SdkVersionParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException when the model is not a VersionInfo.
        readSdkVersion((VersionInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeSdkVersion((VersionInfo) model, jSONObject);
    }


    /**
     * Does nothing on a null object. Missing keys give 0 and an empty string.
     */
    private static void readSdkVersion(VersionInfo versionInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            versionInfo.versionCode = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 123));
            versionInfo.sdkVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 216));
            // Replaces the text form of JSON null with an empty string, for this field and the
            // next.
            if (JSONObject.NULL.toString().equals(versionInfo.sdkVersion)) {
                versionInfo.sdkVersion = "";
            }
            versionInfo.extraVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 196));
            if (JSONObject.NULL.toString().equals(versionInfo.extraVersion)) {
                versionInfo.extraVersion = "";
            }
        }
    }

    /**
     * Adds to the caller's object when one is given, otherwise to a new one, and returns it.
     */
    private static JSONObject writeSdkVersion(VersionInfo versionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (versionInfo.versionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), versionInfo.versionCode);
        }
        String sdkVersion = versionInfo.sdkVersion;
        if (!(sdkVersion == null || sdkVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 216), versionInfo.sdkVersion);
        }
        String extraVersion = versionInfo.extraVersion;
        if (!(extraVersion == null || extraVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 207), versionInfo.extraVersion);
        }
        return jSONObject;
    }
}
