/*
 * Reads and writes the single boolean success of a ResultHandler.ResultData as JSON. parseJson and
 * toJson cast the model and delegate to static helpers that use keys from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jshandler.ResultHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class RewardConfigJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((ResultHandler.ResultData) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((ResultHandler.ResultData) paramJsonModel, paramJSONObject);
    }

    /**
     * When the JSON is non-null, success is set from optBoolean, which gives false for a missing
     * key or a value it cannot read as a boolean.
     */
    private static void parseFields(ResultHandler.ResultData paramResultData, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramResultData.success = paramJSONObject.optBoolean(StringDecoder.decode(new byte[0], 61));
    }

    /**
     * Only a true success is written, so a false result returns the object without a new entry.
     */
    private static JSONObject buildJson(ResultHandler.ResultData paramResultData, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if (paramResultData.success) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 199), paramResultData.success);
        }
        return paramJSONObject;
    }
}
