/*
 * Maps a FrequencyInfo's show count and last-show time to and from a JSONObject through the
 * JsonConverter interface; the public overrides cast and delegate to private static helpers, which
 * read with optInt and optLong defaults of zero and write only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.frequency.FrequencyInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ExtraConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((FrequencyInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FrequencyInfo) jsonModel, jSONObject);
    }

    private static void parseJson(FrequencyInfo frequencyInfo, JSONObject jSONObject) {
        // Null input returns early and keeps the model's current counts.
        if (jSONObject == null) {
            return;
        }
        // Missing or non-numeric values yield 0, the same value toJson leaves out.
        frequencyInfo.showCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 198));
        frequencyInfo.lastShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 20));
    }

    private static JSONObject toJson(FrequencyInfo frequencyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int showCount = frequencyInfo.showCount;
        // For example, a record with showCount 0 and lastShowTime 0 serialises to an empty object,
        // while showCount 3 is written as 3.
        if (showCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), showCount);
        }
        long lastShowTime = frequencyInfo.lastShowTime;
        if (lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 151), lastShowTime);
        }
        return jSONObject;
    }
}
