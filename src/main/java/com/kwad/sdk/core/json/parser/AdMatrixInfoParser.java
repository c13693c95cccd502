/*
 * Converts an AdMatrixInfo to and from a JSONObject as a JsonConverter. Both parseJson and toJson
 * cast the JsonModel argument to AdMatrixInfo and pass it to a private static worker. Reading
 * replaces styles and adDataV2 with fresh nested models that parse their own sub-objects, and it
 * rebuilds the tag list from a JSON array. Writing stores those three fields under keys that
 * StringDecoder.decode or Decryptor.decrypt2 return at call time. No state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads {@link AdMatrixInfo} from JSON and writes it back.
 */
public final class AdMatrixInfoParser implements JsonConverter {
    /**
     * A null object leaves every field untouched; otherwise all three fields are replaced, even
     * when their keys are missing.
     */
    private static void parseMatrixInfo(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adMatrixInfo.styles = new AdMatrixInfo.Styles();
        adMatrixInfo.styles.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 204)));
        adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adMatrixInfo.adDataV2.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 30)));
        // The list is reset first, so tags from an earlier parse are dropped, and a missing array
        // leaves it empty.
        adMatrixInfo.tag = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 184));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // optJSONObject gives null for an entry that is not an object, yet a MatrixTag is
                // still added. The list length therefore matches the array length: three entries
                // with a number in the middle yield three tags.
                AdMatrixInfo.MatrixTag matrixTag = new AdMatrixInfo.MatrixTag();
                matrixTag.parseJson(optJSONArray.optJSONObject(i));
                adMatrixInfo.tag.add(matrixTag);
            }
        }
    }

    /**
     * Writes into the given object and returns it, or into a new one when null is passed.
     */
    private static JSONObject matrixInfoToJson(AdMatrixInfo adMatrixInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 110), adMatrixInfo.styles);
        JsonUtils.putJsonModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 83), adMatrixInfo.adDataV2);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 89), adMatrixInfo.tag);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseMatrixInfo((AdMatrixInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return matrixInfoToJson((AdMatrixInfo) model, jSONObject);
    }
}
