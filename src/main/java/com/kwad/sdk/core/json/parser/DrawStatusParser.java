/*
 * Converts a DrawStatusInfo, with status, materialType, materialUrl and a long extraCount, to and
 * from a JSONObject. The public methods cast the model and call static helpers. Parsing fills
 * fields with zero or empty defaults when keys are absent, and writing skips those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DrawStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((DrawStatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DrawStatusInfo) jsonModel, json);
    }

    private static void parseJson(DrawStatusInfo drawStatusInfo, JSONObject json) {
        // With no object to read, the model keeps its current values.
        if (json == null) {
            return;
        }
        drawStatusInfo.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 252));
        drawStatusInfo.materialType = json.optInt(Decryptor.decrypt2(new byte[]{}, 128));
        drawStatusInfo.materialUrl = json.optString(StringDecoder.decode(new byte[]{}, 219));
        // Maps the text null, which optString gives for an explicit JSON null, to an empty string.
        if (JSONObject.NULL.toString().equals(drawStatusInfo.materialUrl)) {
            drawStatusInfo.materialUrl = "";
        }
        // Read as long, not int; a missing or unreadable value gives 0.
        drawStatusInfo.extraCount = json.optLong(Decryptor.decrypt2(new byte[]{}, 230));
    }

    private static JSONObject toJson(DrawStatusInfo drawStatusInfo, JSONObject json) {
        // The given object is filled and returned; a new one is made only when none is given.
        JSONObject result = json == null ? new JSONObject() : json;
        if (drawStatusInfo.status != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 146), drawStatusInfo.status);
        }
        if (drawStatusInfo.materialType != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 214), drawStatusInfo.materialType);
        }
        String materialUrl = drawStatusInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 150), drawStatusInfo.materialUrl);
        }
        // A count of 0 is treated as unset and not written.
        if (drawStatusInfo.extraCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 241), drawStatusInfo.extraCount);
        }
        return result;
    }
}
