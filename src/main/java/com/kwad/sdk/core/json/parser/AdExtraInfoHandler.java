/*
 * Maps an AdExtraInfo to and from a JSONObject: parseJson casts the model and copies JSON entries
 * into its fields, and toJson casts it and writes the fields out. Every key comes from a
 * StringDecoder.decode or Decryptor.decrypt2 call made where it is used, and no state is kept
 * between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdExtraInfoHandler implements JsonConverter {

    /**
     * A null object leaves adExtraInfo unchanged. Absent or unconvertible entries get the opt
     * defaults: 0 for the numbers and false for isPlayable.
     */
    private static void readAdExtraInfo(AdExtraInfo adExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adExtraInfo.posId = jSONObject.optLong(StringDecoder.decode(new byte[]{},
                155));
        adExtraInfo.adType = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                157));
        adExtraInfo.isPlayable = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{},
                65));
        // The Long and Integer constructors parse the text returned by Decryptor.decrypt2 as the
        // fallback, so text that is not a number throws NumberFormatException and the later reads
        // never run.
        adExtraInfo.exposureTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 165),
                        new Long(Decryptor.decrypt2(new byte[]{}, 224)));
        adExtraInfo.cacheSize = jSONObject.optInt(Decryptor.decrypt2(new byte[]{},
                120));
        adExtraInfo.cacheType = jSONObject.optInt(StringDecoder.decode(new byte[]{},
                74), new Integer(Decryptor.decrypt2(new byte[]{}, 0)));
    }

    /**
     * Fills the caller's object when one is passed, keeping its existing entries. Zero or false
     * values are skipped, so posId 0 writes no key.
     */
    private static JSONObject writeAdExtraInfo(AdExtraInfo adExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adExtraInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{},
                    15), adExtraInfo.posId);
        }
        if (adExtraInfo.adType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{},
                    110), adExtraInfo.adType);
        }
        if (adExtraInfo.isPlayable) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 233),
                    adExtraInfo.isPlayable);
        }
        // exposureTime and cacheType are written without a zero check, so their keys appear in
        // every result.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{},
                210), adExtraInfo.exposureTime);
        if (adExtraInfo.cacheSize != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 89),
                    adExtraInfo.cacheSize);
        }
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 191),
                adExtraInfo.cacheType);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readAdExtraInfo((AdExtraInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAdExtraInfo((AdExtraInfo) jsonModel, jSONObject);
    }
}
