/*
 * Serializes aggregation card settings: a change time, a daily maximum and an interval time.
 * Unlike the first two fields, intervalTime has a non-zero parse fallback, taken from a decoded
 * string converted with new Long. It is also written even when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AggregationCardInfoJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillAggregationCardInfo((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAggregationCardJson((AdMatrixInfo.AggregationCardInfo) jsonModel, jsonObject);
    }

    private static void fillAggregationCardInfo(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        // A null object leaves all three fields as they were. The intervalTime fallback is parsed
        // with new Long on every call where the object is non-null, so its decoded text must be a
        // base-10 long or NumberFormatException is thrown.
        if (jSONObject != null) {
            aggregationCardInfo.changeTime = jSONObject.optInt(Decryptor.decrypt2(new byte[]{

            }, 145));
            aggregationCardInfo.maxTimesPerDay = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{

            }, 5));
            // The fallback interval is itself stored as an encoded string
            aggregationCardInfo.intervalTime = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{

            }, 2), new Long(StringDecoder.decrypt2(new byte[]{

            }, 72)).longValue());
        }
    }

    private static JSONObject buildAggregationCardJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // changeTime and maxTimesPerDay are omitted at 0 because their parse default is also 0.
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 41), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 211), aggregationCardInfo.maxTimesPerDay);
        }
        // intervalTime is always written because its parse default is the decoded fallback, not 0.
        // If a stored 0 were left out, a re-parse would replace it with the fallback instead of
        // restoring 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

        }, 90), aggregationCardInfo.intervalTime);
        return jSONObject;
    }
}
