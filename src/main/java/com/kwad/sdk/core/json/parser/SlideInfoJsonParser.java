/*
 * Converts the angle list of an AdMatrixInfo.SlideInfo to and from a JSON array, with the
 * JsonConverter methods casting the generic model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.SlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.SlideInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the lookup, so after a non-null source angle is never null,
        // and a missing array leaves it empty.
        slideInfo.angle = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decryptor.decrypt(new byte[]{}, 67));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast straight to Integer, so the array is expected to hold only
                // whole numbers within int range.
                slideInfo.angle.add((Integer) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject toJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // No null or empty check is made here, and the list is passed to putValue as is.
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 52), slideInfo.angle);
        return jSONObject;
    }
}
