/*
 * Converts a play-end web card description between model fields and a JSON object. The description
 * holds two orientation type codes, a card URL, card data, a show count and two time values.
 * parseJson fills the cast AdWebCardInfo from the object's keys, and toJson writes them back while
 * skipping fields equal to 0 or the empty string. Keys come from decrypt2 calls on byte arrays,
 * and the parse and write sides call decrypt2 separately for each field.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdWebCardInfoJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillWebCardInfo((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildWebCardJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jsonObject);
    }

    private static void fillWebCardInfo(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        // When the object is null nothing is reset, and fields keep whatever they held.
        if (jSONObject != null) {
            // Both type codes are stored as long, so a value beyond the int range is kept. optLong
            // yields 0 for a missing key.
            adWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{

            }, 5));
            adWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{

            }, 40));
            adWebCardInfo.cardUrl = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 172));
            // A JSON null read through optString comes back as "null". Mapping it to "" lets
            // toJson treat it like a missing URL and skip it, and cardData below gets the same
            // handling.
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
                adWebCardInfo.cardUrl = "";
            }
            adWebCardInfo.cardData = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 108));
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
                adWebCardInfo.cardData = "";
            }
            // cardShowPlayCount is the only int field here; the two timing fields after it are
            // long.
            adWebCardInfo.cardShowPlayCount = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{

            }, 253));
            adWebCardInfo.cardShowTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{

            }, 254));
            adWebCardInfo.cardDelayTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{

            }, 234));
        }
    }

    private static JSONObject buildWebCardJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        // With a null target a fresh object is created. Otherwise keys are added to the caller's
        // object, which is then returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 81), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 214), adWebCardInfo.typePortrait);
        }
        // For example, a cardUrl of "" left by parsing a JSON null is not written. The output then
        // carries no URL key, and a later parse gives "" again.
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 117), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 203), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 150), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 6), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 174), adWebCardInfo.cardDelayTime);
        }
        return jSONObject;
    }
}
