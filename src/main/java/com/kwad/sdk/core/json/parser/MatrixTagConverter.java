/*
 * Converts an AdMatrixInfo.MatrixTag holding a style id, a type string and a hide flag. Parsing
 * takes defaults of 0, "" and false for absent keys, and serializing writes a field only when it
 * differs from that default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MatrixTagConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMatrixTag((AdMatrixInfo.MatrixTag) jsonModel, json);
    }

    private static void parseMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        matrixTag.styleId = jSONObject.optInt(Decryptor.decrypt2(new byte[]{},150));
        matrixTag.type = jSONObject.optString(Decryptor.decrypt2(new byte[]{},40));
        // A JSON null for the type arrives from optString as "null" and is stored as empty, the
        // same value a missing key gives.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        // optBoolean also accepts the strings "true" and "false", ignoring case; any other value
        // or a missing key becomes false.
        matrixTag.isHide = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{},132));
    }

    private static JSONObject toMatrixTag(AdMatrixInfo.MatrixTag matrixTag, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (matrixTag.styleId != 0) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},134), matrixTag.styleId);
        }
        String str = matrixTag.type;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},71), matrixTag.type);
        }
        // Only a true flag is written, so a hidden tag adds an entry holding true and a visible
        // one adds nothing.
        if (matrixTag.isHide) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},221), matrixTag.isHide);
        }
        return jSONObject;
    }
}
