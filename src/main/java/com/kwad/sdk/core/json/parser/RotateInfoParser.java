/*
 * Converts an AdMatrixInfo.RotateInfo to and from a JSONObject: two strings, a nested
 * DownloadTexts, three nested RotateDegreeInfo objects named x, y and z, and a boolean. The
 * JsonConverter methods cast the model and delegate to private static helpers, and each key comes
 * from a Decryptor or StringDecoder call. The nested parts are read through their own parseJson
 * and written through JsonUtils.putModel, so their layout is set by those types.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    private static void readInfo(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null title arrives from optString as "null" and is stored as empty, and subTitle
        // below is handled the same way.
        rotateInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = json.optString(Decryptor.decrypt(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // Each nested object is created anew before parsing, so after a non-null read
        // downloadTexts, x, y and z are never null and keep no values from an earlier read.
        rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 182)));
        rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x.parseJson(json.optJSONObject(Decryptor.decrypt(new byte[]{}, 236)));
        rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y.parseJson(json.optJSONObject(Decryptor.decrypt(new byte[]{}, 190)));
        rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z.parseJson(json.optJSONObject(Decryptor.decrypt(new byte[]{}, 156)));
        // optBoolean gives false when the key is missing or cannot be read as a boolean.
        rotateInfo.enable = json.optBoolean(Decryptor.decrypt(new byte[]{}, 202));
    }

    private static JSONObject buildJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[]{}, 159), rotateInfo.subTitle);
        }
        JsonUtils.putModel(json, Decryptor.decrypt(new byte[]{}, 94), rotateInfo.downloadTexts);
        JsonUtils.putModel(json, Decryptor.decrypt(new byte[]{}, 83), rotateInfo.x);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 98), rotateInfo.y);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 37), rotateInfo.z);
        // Only true is written; false, the value a missing key reads as, produces no key.
        if (rotateInfo.enable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), rotateInfo.enable);
        }
        return json;
    }
}
