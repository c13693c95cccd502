/*
 * Converts the three integer display settings of AdInfo.UnDownloadRegionConf (material jump type,
 * action bar type and describe bar type) between the model and a JSON object. All three use 0 as
 * their default. Reading a missing or non-numeric key yields 0, and writing leaves out any field
 * equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    /**
     * A null object returns early and keeps the model's current values.
     */
    private static void fromJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        unDownloadRegionConf.materialJumpType = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 147));
        unDownloadRegionConf.actionBarType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 174));
        unDownloadRegionConf.describeBarType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 68));
    }

    private static JSONObject toJson(AdInfo.UnDownloadRegionConf unDownloadRegionConf, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For a conf with materialJumpType 2 and the other two fields at 0, the result holds one
        // key only.
        if (unDownloadRegionConf.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 152), unDownloadRegionConf.materialJumpType);
        }
        if (unDownloadRegionConf.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 53), unDownloadRegionConf.actionBarType);
        }
        if (unDownloadRegionConf.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 89), unDownloadRegionConf.describeBarType);
        }
        // With a null argument this is a new object. Otherwise it is the caller's object, with
        // these fields written into it.
        return jsonObject;
    }
}
