/*
 * Converts a task statistic model to and from JSON: three integers (style, task type, count) and a
 * long timestamp. Missing keys read as 0, and zero values are left out on writing, so an all-zero
 * model serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.TaskStat;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RequestParamsConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TaskStat) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TaskStat) jsonModel, jSONObject);
    }

    private static void parseFields(TaskStat taskStat, JSONObject jSONObject) {
        if (jSONObject != null) {
            taskStat.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 196));
            taskStat.taskType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 204));
            taskStat.count = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 165));
            // The timestamp uses optLong because values above 2147483647 would not fit an int.
            taskStat.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 88));
        }
    }

    private static JSONObject writeFields(TaskStat taskStat, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each number is written only when nonzero. A real count of 0 is therefore
        // indistinguishable from an absent one.
        int i = taskStat.adStyle;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), i);
        }
        int i2 = taskStat.taskType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 114), i2);
        }
        int i3 = taskStat.count;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 75), i3);
        }
        long j = taskStat.timestamp;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 63), j);
        }
        return jSONObject;
    }
}
