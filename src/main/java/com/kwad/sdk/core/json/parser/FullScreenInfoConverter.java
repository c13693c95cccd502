/*
 * Converts an AdMatrixInfo.FullScreenInfo, whose only handled field is a nested AdInteractionInfo,
 * to and from a JSONObject. Parsing and writing both delegate the nested object's own fields to
 * it, through its parseJson and through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import org.json.JSONObject;

public final class FullScreenInfoConverter
        implements JsonConverter {
    private static void readFullScreenInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new AdInteractionInfo replaces any previous one before parsing. optJSONObject passes
        // null when the key is missing or not an object, and how that null is handled is left to
        // AdInteractionInfo.parseJson.
        fullScreenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        fullScreenInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 234)));
    }

    private static JSONObject writeFullScreenInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Called with no null check. interactionInfo stays null on a model whose
        // readFullScreenInfo returned early on a null object.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 237), fullScreenInfo.interactionInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, jSONObject);
    }
}
