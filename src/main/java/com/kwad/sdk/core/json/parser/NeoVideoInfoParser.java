/*
 * Reads and writes the single nested interaction block of a neo video model. The generic overrides
 * cast to the concrete model type and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonConverter {

    private static void parseJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new interaction object replaces any earlier one on every parse, even when the nested
        // object is absent; in that case optJSONObject passes null down.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 154)));
    }

    private static JSONObject toJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar parsers, the nested model is handed over with no default check.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject, StringDecoder.decrypt(new byte[]{}, 114), neoVideoInfo.interactionInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }
}
