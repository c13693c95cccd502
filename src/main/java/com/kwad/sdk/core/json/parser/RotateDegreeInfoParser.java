/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, which holds two integers, rotateDegree and direction,
 * to and from a JSONObject with decoded keys; the RotateInfo model handled by RotateInfoParser
 * holds three of these, as x, y and z.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    /**
     * A null json leaves both fields unchanged; a missing or non-numeric value reads as 0.
     */
    private static void readInfo(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rotateDegreeInfo.rotateDegree = json.optInt(StringDecoder.decode(new byte[]{}, 213));
        rotateDegreeInfo.direction = json.optInt(StringDecoder.decode(new byte[]{}, 190));
    }

    private static JSONObject buildJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A value of 0 is never written, so a zero rotateDegree or direction produces no key and
        // the returned object may be empty.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 139), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 130), rotateDegreeInfo.direction);
        }
        return json;
    }
}
