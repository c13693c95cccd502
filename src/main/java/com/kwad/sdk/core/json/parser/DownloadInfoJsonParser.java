/*
 * Maps the download and install details of an AppEventBuilder onto a JSONObject and back: status,
 * URL, package, download id, version, failure reason, size, timings and codes. parseJson and
 * toJson cast the model and call static helpers that visit the fields in a fixed order. Reading
 * fills every field, using 0 for absent numbers and "" for absent or JSON-null strings. Writing
 * emits only strings that are non-empty and numbers that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.appevent.AppEventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((AppEventBuilder)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((AppEventBuilder)jsonmodel, jsonobject);
    }

    private static void readFields(AppEventBuilder appeventbuilder, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, so a
        // status of 0 looks the same as no status.
        appeventbuilder.status = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 105));
        appeventbuilder.url = jsonobject.optString(Decryptor.decrypt(new byte[]{}, 231));
        // optString returns JSON null as the text "null", which is cleared to empty here and for
        // the other strings below.
        if (JSONObject.NULL.toString().equals(appeventbuilder.url)) {
            appeventbuilder.url = "";
        }
        appeventbuilder.packageName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(appeventbuilder.packageName)) {
            appeventbuilder.packageName = "";
        }
        appeventbuilder.downloadId = jsonobject.optString(StringDecoder.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(appeventbuilder.downloadId)) {
            appeventbuilder.downloadId = "";
        }
        appeventbuilder.versionName = jsonobject.optString(StringDecoder.decode(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(appeventbuilder.versionName)) {
            appeventbuilder.versionName = "";
        }
        appeventbuilder.failReason = jsonobject.optString(Decryptor.decrypt(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(appeventbuilder.failReason)) {
            appeventbuilder.failReason = "";
        }
        // The three time and size fields use optLong, so values beyond int range are kept; a
        // missing key reads as 0L.
        appeventbuilder.fileSize = jsonobject.optLong(Decryptor.decrypt(new byte[]{}, 103));
        appeventbuilder.downloadTime = jsonobject.optLong(Decryptor.decrypt(new byte[]{}, 254));
        appeventbuilder.installTime = jsonobject.optLong(StringDecoder.decode(new byte[]{}, 98));
        appeventbuilder.versionCode = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 94));
        appeventbuilder.errorCode = jsonobject.optInt(Decryptor.decrypt(new byte[]{}, 199));
    }

    private static JSONObject writeFields(AppEventBuilder appeventbuilder, JSONObject jsonobject) {
        // Callers may pass an existing object to have these keys added to it; with null, a new
        // object is made and returned.
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        // Zero counts as unset: a status of 0 is left out, so whoever reads the result sees no key
        // for it at all.
        if (appeventbuilder.status != 0) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 34), appeventbuilder.status);
        }
        if (appeventbuilder.url != null && !appeventbuilder.url.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 8), appeventbuilder.url);
        }
        if (appeventbuilder.packageName != null && !appeventbuilder.packageName.equals("")) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 131), appeventbuilder.packageName);
        }
        if (appeventbuilder.downloadId != null && !appeventbuilder.downloadId.equals("")) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 185), appeventbuilder.downloadId);
        }
        if (appeventbuilder.versionName != null && !appeventbuilder.versionName.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 95), appeventbuilder.versionName);
        }
        if (appeventbuilder.failReason != null && !appeventbuilder.failReason.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 243), appeventbuilder.failReason);
        }
        // fileSize, downloadTime and installTime are compared with 0L, so only a non-zero value is
        // written; for example, a fileSize of 1048576 adds a key while 0 adds nothing.
        if (appeventbuilder.fileSize != 0L) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 224), appeventbuilder.fileSize);
        }
        if (appeventbuilder.downloadTime != 0L) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 62), appeventbuilder.downloadTime);
        }
        if (appeventbuilder.installTime != 0L) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 43), appeventbuilder.installTime);
        }
        if (appeventbuilder.versionCode != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 43), appeventbuilder.versionCode);
        }
        if (appeventbuilder.errorCode != 0) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 48), appeventbuilder.errorCode);
        }
        return jsonobject1;
    }
}
