/*
 * Converts the two integer fields of an EndCardInfo, a play count and a card type, between a
 * JSONObject and the model; the JsonConverter methods cast and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((AdMatrixInfo.EndCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.EndCardInfo) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, which is the same value toJson
        // treats as unset.
        endCardInfo.cardShowPlayCount = json.optInt(Decryptor.decrypt2(new byte[]{}, 199));
        endCardInfo.cardType = json.optInt(StringDecoder.decode(new byte[]{}, 65));
    }

    private static JSONObject toJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Each field is written only when non-zero, into the caller's object, or into a new one
        // when none was given.
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 18), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 169), endCardInfo.cardType);
        }
        return result;
    }
}
