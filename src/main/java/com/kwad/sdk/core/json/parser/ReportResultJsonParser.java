/*
 * Converts a ReportEventBuilder to and from a JSONObject for the JsonConverter interface. The
 * reader fills status and code as ints and url, message and detail as text. Text that reads as
 * null becomes "". The writer emits only non-zero numbers and non-empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.report.ReportEventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.obfuscation.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ReportResultJsonParser implements JsonConverter {

    /**
     * A model that is not a ReportEventBuilder throws ClassCastException before any field is
     * touched.
     */
    @Override
    public final void parseJson(JsonModel reportResult, JSONObject json) {
        parseReportResult((ReportEventBuilder) reportResult, json);
    }

    @Override
    public final JSONObject toJson(JsonModel reportResult, JSONObject json) {
        return buildReportResult((ReportEventBuilder) reportResult, json);
    }

    /**
     * Null json returns without changing the builder. Otherwise every one of the five fields is
     * overwritten, with 0 or "" when a key is missing.
     */
    private static void parseReportResult(ReportEventBuilder reportEventBuilder, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, so status and code never throw here.
        reportEventBuilder.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 91));
        reportEventBuilder.code = json.optInt(Decryptor.decrypt2(new byte[]{}, 14));
        // optString returns "" when the key is missing. The check also turns a null value, read
        // back as the text "null", into "".
        reportEventBuilder.url = json.optString(Decryptor.decrypt2(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(reportEventBuilder.url)) {
            reportEventBuilder.url = "";
        }
        reportEventBuilder.message = json.optString(Decryptor.decrypt2(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(reportEventBuilder.message)) {
            reportEventBuilder.message = "";
        }
        reportEventBuilder.detail = json.optString(StringDecoder.decode(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(reportEventBuilder.detail)) {
            reportEventBuilder.detail = "";
        }
    }

    /**
     * Adds into the caller's json when given, otherwise into a new object, and returns that
     * object.
     */
    private static JSONObject buildReportResult(ReportEventBuilder reportEventBuilder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status or code of 0 is not written, so zero and absent look the same to the reader.
        if (reportEventBuilder.status != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 122), reportEventBuilder.status);
        }
        if (reportEventBuilder.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), reportEventBuilder.code);
        }
        // Text fields need non-null, non-empty content to be written.
        if (reportEventBuilder.url != null && !reportEventBuilder.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), reportEventBuilder.url);
        }
        if (reportEventBuilder.message != null && !reportEventBuilder.message.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 184), reportEventBuilder.message);
        }
        if (reportEventBuilder.detail != null && !reportEventBuilder.detail.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), reportEventBuilder.detail);
        }
        return json;
    }
}
