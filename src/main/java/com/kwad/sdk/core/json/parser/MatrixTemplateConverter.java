/*
 * Maps an AdMatrixInfo.MatrixTemplate's template url, version name, numeric version code and md5
 * string to and from JSON. Each string goes through optString with the JSON-null check, so absent
 * or null values become "", the version code defaults to 0, and serializing drops every field
 * still at those defaults. The two static directions share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MatrixTemplateConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }

    private static void parseMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTemplate.templateUrl = jSONObject.optString(StringDecoder.decode(new byte[]{},58));
        // Normalising "null" to "" keeps the write-side empty test in step, so a null url read
        // here is not written back out as the text "null".
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jSONObject.optString(Decryptor.decrypt2(new byte[]{},156));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong reads a 64-bit value; a number stored as a string such as "12" is converted,
        // while an unparseable one yields 0.
        matrixTemplate.templateVersionCode = jSONObject.optLong(StringDecoder.decode(new byte[]{},42));
        matrixTemplate.templateMd5 = jSONObject.optString(Decryptor.decrypt2(new byte[]{},64));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject toMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = matrixTemplate.templateUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},130), matrixTemplate.templateUrl);
        }
        String str2 = matrixTemplate.templateVersion;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},180), matrixTemplate.templateVersion);
        }
        // A version code of 0 is treated as unset and omitted, matching the 0 that parsing gives
        // for a missing key.
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},21), matrixTemplate.templateVersionCode);
        }
        String str3 = matrixTemplate.templateMd5;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},89), matrixTemplate.templateMd5);
        }
        return jSONObject;
    }
}
