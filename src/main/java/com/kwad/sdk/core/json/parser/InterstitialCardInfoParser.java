/*
 * Converts an InterstitialCardInfo to and from a JSONObject, handling two nested models plus a
 * closeAfterClick flag. Parsing builds a fresh AdInteractionInfo and CycleAggregateInfo and lets
 * each parse its own sub-object, so their layout lives in those models' parseJson. Serialization
 * hands them to JsonUtils.putModel and always writes the flag, unlike the sibling parsers that
 * skip default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InterstitialCardInfo)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.InterstitialCardInfo)jsonModel, jSONObject);
    }
    
    private static void parseFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both nested models are replaced on every parse, even when the sub-object is missing;
        // optJSONObject then passes null to their parseJson.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 46)));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 203)));
        // The fallback for a missing or non-boolean key is not a literal but a decoded string
        // turned into a Boolean; Boolean's String constructor gives true only for a
        // case-insensitive "true" and false for anything else, including null.
        interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 96), new Boolean(StringDecoder.decode(new byte[]{}, 208)).booleanValue());
    }
    
    private static JSONObject toJsonFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 44), interstitialCardInfo.interactionInfo);
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{}, 247), interstitialCardInfo.cycleAggregateInfo);
        // Written regardless of value, so a false flag still produces an entry.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 42), interstitialCardInfo.closeAfterClick);
        return jSONObject;
    }
}
