/*
 * Converts an AdMatrixInfo.ActionBarInfoNew to and from JSON by reading and writing its long
 * maxTimeOut and int cardType fields. parseJson and toJson cast the generic JsonModel and pass it
 * to the static helpers, so any other model type fails with a ClassCastException. Each JSON key is
 * built at call time by StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((AdMatrixInfo.ActionBarInfoNew) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((AdMatrixInfo.ActionBarInfoNew) paramJsonModel, paramJSONObject);
    }

    /**
     * Returns with the model unchanged when the JSON is null. Otherwise both fields are assigned,
     * and optLong and optInt give 0 for a missing or non-numeric key, so absent keys reset the
     * fields to zero.
     */
    private static void parseFields(AdMatrixInfo.ActionBarInfoNew paramActionBarInfoNew, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramActionBarInfoNew.maxTimeOut = paramJSONObject.optLong(StringDecoder.decode(new byte[0], 244));
        paramActionBarInfoNew.cardType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 251));
    }

    /**
     * Fills the caller's object, or a new one when it is null, and returns it. A zero field is
     * left out, so a model with maxTimeOut 0 and cardType 3 adds only the card type entry.
     */
    private static JSONObject buildJson(AdMatrixInfo.ActionBarInfoNew paramActionBarInfoNew, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if (paramActionBarInfoNew.maxTimeOut != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 230), paramActionBarInfoNew.maxTimeOut);
        }
        if (paramActionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 248), paramActionBarInfoNew.cardType);
        }
        return paramJSONObject;
    }
}
