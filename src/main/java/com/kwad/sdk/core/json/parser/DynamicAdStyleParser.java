/*
 * Reads and writes the nested slide settings of a DynamicAdStyleInfo by delegating to the
 * SlideInfo model's own JSON handling.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class DynamicAdStyleParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.DynamicAdStyleInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh SlideInfo replaces any earlier one on every parse of a non-null object.
        dynamicAdStyleInfo.slideInfo = new AdMatrixInfo.SlideInfo();
        // optJSONObject gives null when the key is absent or holds something other than an object,
        // and that null is passed to SlideInfo.parseJson as it is.
        dynamicAdStyleInfo.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 15)));
    }

    private static JSONObject toJson(AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // There is no null or empty check here; slideInfo is handed to putModel as it is.
        JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 216), dynamicAdStyleInfo.slideInfo);
        return result;
    }
}
