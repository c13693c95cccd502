/*
 * Maps a trace report entry to and from JSON: a status, a message, a level, a type and a start and
 * end time, with keys produced at runtime by decrypt2. Parsing reads each field with the org.json
 * opt getters, so absent keys become 0 or the empty string. Writing drops every field that holds
 * that same default. Together the two sides keep default values out of the output while still
 * restoring them on the next parse.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdTrackInfoJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillAdTrackInfo((com.kwad.sdk.trace.report.model.AdTrackInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAdTrackJson((com.kwad.sdk.trace.report.model.AdTrackInfo) jsonModel, jsonObject);
    }

    private static void fillAdTrackInfo(com.kwad.sdk.trace.report.model.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        // A null object leaves the model as it was.
        if (jSONObject != null) {
            adTrackInfo.status = jSONObject.optInt(Decryptor.decrypt2(new byte[]{

            }, 144));
            adTrackInfo.message = jSONObject.optString(Decryptor.decrypt2(new byte[]{

            }, 178));
            // optString turns a JSON null into the text "null". This check maps it to "", so a
            // message that really is the string "null" is also read back as empty.
            if (JSONObject.NULL.toString().equals(adTrackInfo.message)) {
                adTrackInfo.message = "";
            }
            adTrackInfo.level = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{

            }, 185));
            adTrackInfo.type = jSONObject.optInt(StringDecoder.decrypt2(new byte[]{

            }, 162));
            // Both times are read as long, and optLong returns 0 when the key is missing.
            adTrackInfo.startTime = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{

            }, 82));
            adTrackInfo.endTime = jSONObject.optLong(StringDecoder.decrypt2(new byte[]{

            }, 103));
        }
    }

    private static JSONObject buildAdTrackJson(com.kwad.sdk.trace.report.model.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adTrackInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 251), adTrackInfo.status);
        }
        // A null or empty message is omitted, which matches the "" that parse produces for a
        // missing or null message.
        if (adTrackInfo.message != null && !adTrackInfo.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 32), adTrackInfo.message);
        }
        if (adTrackInfo.level != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 214), adTrackInfo.level);
        }
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 19), adTrackInfo.type);
        }
        if (adTrackInfo.startTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 122), adTrackInfo.startTime);
        }
        if (adTrackInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

            }, 210), adTrackInfo.endTime);
        }
        return jSONObject;
    }
}
