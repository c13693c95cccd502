/*
 * Converts an AdProductInfo.SpikeInfo, a long endTime and two int stock counts, to and from a
 * JSONObject through cast-and-delegate JsonConverter methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    /**
     * A null source leaves the model unchanged, and each absent key sets its field to 0.
     */
    private static void parseJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // endTime is read with optLong and the stock counts with optInt, matching the widths of
        // the fields.
        spikeInfo.endTime = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 126));
        spikeInfo.soldStock = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 122));
        spikeInfo.originalStock = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 159));
    }

    private static JSONObject toJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are skipped, so a sold stock of 0 is not written and parses back as 0
        // through optInt. A zero count and a missing key therefore look the same in the output.
        if (spikeInfo.endTime != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 211), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), spikeInfo.originalStock);
        }
        return jSONObject;
    }
}
