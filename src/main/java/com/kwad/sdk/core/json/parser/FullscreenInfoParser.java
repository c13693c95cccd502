/*
 * Converts a show record, holding a last show time and a show count, to and from JSON. The reader
 * copies both numbers, and a missing key gives 0. The writer leaves out any zero, so a fresh
 * record becomes an empty object and reads back as zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.fullscreen.frequency.ShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

/** Reads and writes {@link ShowRecord} as JSON; zero values are left out when writing. */
public final class FullscreenInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a ShowRecord.
        parseFromJson((ShowRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ShowRecord) jsonModel, jSONObject);
    }

    private static void parseFromJson(
            ShowRecord showRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong keeps the full 64-bit range of the stored time. A missing or non-numeric value
        // yields 0.
        showRecord.lastShowTime =
                jSONObject.optLong(StringDecoder.decode(new byte[] {}, 158));
        showRecord.showCount = jSONObject.optInt(StringDecoder.decode(new byte[] {}, 89));
    }

    private static JSONObject buildJson(ShowRecord showRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new object, which is then returned.
            jSONObject = new JSONObject();
        }
        // A zero time is written as no key at all, since reading it back gives 0 anyway.
        if (showRecord.lastShowTime != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 10),
                    showRecord.lastShowTime);
        }
        if (showRecord.showCount != 0) {
            JsonUtils.putValue(
                    jSONObject, StringDecoder.decode(new byte[] {}, 79), showRecord.showCount);
        }
        return jSONObject;
    }
}
