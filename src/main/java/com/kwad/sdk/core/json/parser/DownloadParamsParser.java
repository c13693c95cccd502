/*
 * Converts a DownloadParams model to and from a JSONObject. parseJson and toJson only cast the
 * generic JsonModel and hand it to parseParams or buildJson. Each JSON key is produced at the
 * moment it is used, by a Decryptor.decrypt or StringDecoder.decode call. Reading fills every
 * field and uses defaults for absent keys. Writing leaves out every field that still holds its
 * parse default. As a result, an object that is written and then read back keeps every non-default
 * value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadParamsParser implements JsonConverter {
    /**
     * The cast means any JsonModel that is not a DownloadParams throws ClassCastException before
     * any field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseParams((DownloadParams) jsonModel, json);
    }

    /**
     * Uses the same cast rule as parseJson and returns the object that buildJson filled.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((DownloadParams) jsonModel, json);
    }


    /**
     * A null json returns at once and leaves obj unchanged. Otherwise every field below is
     * overwritten, including fields whose key is absent: optString gives "", while optLong and
     * optInt give 0.
     */
    private static void parseParams(DownloadParams obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "null" for JSON null values; those are mapped to an empty string
        obj.mDownloadid = json.optString(Decryptor.decrypt(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(obj.mDownloadid)) {
            obj.mDownloadid = "";
        }
        obj.mAppName = json.optString(Decryptor.decrypt(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(obj.mAppName)) {
            obj.mAppName = "";
        }
        obj.mPkgname = json.optString(Decryptor.decrypt(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(obj.mPkgname)) {
            obj.mPkgname = "";
        }
        obj.mVersion = json.optString(StringDecoder.decode(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(obj.mVersion)) {
            obj.mVersion = "";
        }
        obj.mVersionCode = json.optString(StringDecoder.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(obj.mVersionCode)) {
            obj.mVersionCode = "";
        }
        // The size is read as a long, so values beyond the int range are kept. A missing or
        // non-numeric value gives 0.
        obj.mAppSize = json.optLong(Decryptor.decrypt(new byte[]{}, 207));
        obj.mFileMd5 = json.optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(obj.mFileMd5)) {
            obj.mFileMd5 = "";
        }
        obj.mFileUrl = json.optString(Decryptor.decrypt(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(obj.mFileUrl)) {
            obj.mFileUrl = "";
        }
        obj.mAppIcon = json.optString(StringDecoder.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(obj.mAppIcon)) {
            obj.mAppIcon = "";
        }
        obj.mShortDesc = json.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(obj.mShortDesc)) {
            obj.mShortDesc = "";
        }
        // A missing task id becomes 0, and buildJson treats 0 as not set.
        obj.mTaskId = json.optInt(Decryptor.decrypt(new byte[]{}, 240));
        obj.filePath = json.optString(Decryptor.decrypt(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(obj.filePath)) {
            obj.filePath = "";
        }
        // Both flags become false when their key is absent or not a boolean.
        obj.requestInstallPermission = json.optBoolean(Decryptor.decrypt(new byte[]{}, 84));
        obj.downloadEnablePause = json.optBoolean(Decryptor.decrypt(new byte[]{}, 230));
        // downloadPlace defaults to 0 in the same way, and buildJson skips 0.
        obj.downloadPlace = json.optInt(Decryptor.decrypt(new byte[]{}, 218));
    }

    /**
     * Writes into the given object, or into a new one when it is null. A field is written only
     * when it differs from its parse default: non-empty strings, non-zero numbers and true
     * booleans. Keys already in a passed object stay unless a written key replaces them.
     */
    private static JSONObject buildJson(DownloadParams downloadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so a null field reads back as "". A field
        // holding the text "null" is written but reads back as "" because of the mapping in
        // parseParams.
        if (downloadParams.mDownloadid != null && !downloadParams.mDownloadid.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), downloadParams.mDownloadid);
        }
        if (downloadParams.mAppName != null && !downloadParams.mAppName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), downloadParams.mAppName);
        }
        if (downloadParams.mPkgname != null && !downloadParams.mPkgname.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 132), downloadParams.mPkgname);
        }
        if (downloadParams.mVersion != null && !downloadParams.mVersion.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 178), downloadParams.mVersion);
        }
        if (downloadParams.mVersionCode != null && !downloadParams.mVersionCode.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 149), downloadParams.mVersionCode);
        }
        // A size of 0 is omitted, and optLong's default gives 0 again on reading.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), downloadParams.mAppSize);
        }
        if (downloadParams.mFileMd5 != null && !downloadParams.mFileMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), downloadParams.mFileMd5);
        }
        if (downloadParams.mFileUrl != null && !downloadParams.mFileUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 149), downloadParams.mFileUrl);
        }
        if (downloadParams.mAppIcon != null && !downloadParams.mAppIcon.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 39), downloadParams.mAppIcon);
        }
        if (downloadParams.mShortDesc != null && !downloadParams.mShortDesc.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 43), downloadParams.mShortDesc);
        }
        // A task id of 0 is omitted. Reading the output back yields 0 through optInt's default.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 216), downloadParams.mTaskId);
        }
        if (downloadParams.filePath != null && !downloadParams.filePath.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 153), downloadParams.filePath);
        }
        // false is never written, since an absent key already parses back to false.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 207), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 195), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 250), downloadParams.downloadPlace);
        }
        // When a non-null object was passed in, this is that same instance, now holding the added
        // keys.
        return jSONObject;
    }
}
