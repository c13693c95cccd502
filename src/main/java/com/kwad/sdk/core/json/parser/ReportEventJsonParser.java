/*
 * Maps a ReportEvent to and from a JSONObject for the JsonConverter interface by casting the model
 * and delegating to static helpers. Reading fills two long ids, two ints and the source string
 * using opt* defaults. Writing adds only non-zero numbers and a non-empty source, so every default
 * round-trips as a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ReportEventJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model that is not a ReportEvent makes this cast throw ClassCastException.
        parseReportEvent((ReportEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toReportEventJson((ReportEvent) model, json);
    }

    private static void parseReportEvent(ReportEvent reportEvent, JSONObject json) {
        // With a null object, no field of reportEvent is touched.
        if (json == null) {
            return;
        }
        // optLong gives 0 when the key is missing or its value is not numeric.
        reportEvent.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 124));
        reportEvent.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 29));
        reportEvent.score = json.optInt(Decryptor.decrypt2(new byte[]{}, 244));
        reportEvent.adType = json.optInt(Decryptor.decrypt2(new byte[]{}, 104));
        reportEvent.source = json.optString(Decryptor.decrypt2(new byte[]{}, 219));
        // A JSON null comes back from optString as the text "null", so it is cleared to "".
        if (JSONObject.NULL.toString().equals(reportEvent.source)) {
            reportEvent.source = "";
        }
    }

    private static JSONObject toReportEventJson(ReportEvent reportEvent, JSONObject json) {
        JSONObject result;
        // A null json gets a fresh object; otherwise the caller's object is filled and returned.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Ids of 0L are left out, so once read back they cannot be told apart from absent keys.
        if (reportEvent.llsid != 0L) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 76), reportEvent.llsid);
        }
        if (reportEvent.creativeId != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 139), reportEvent.creativeId);
        }
        if (reportEvent.score != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 120), reportEvent.score);
        }
        if (reportEvent.adType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 201), reportEvent.adType);
        }
        if ((reportEvent.source != null) && (!reportEvent.source.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 51), reportEvent.source);
        }
        return result;
    }
}
