/*
 * Converts the two int fields of an ActionReport.ReportExtra to and from a JSONObject for the
 * JsonConverter interface. Reading defaults missing keys to 0, and writing skips any field equal
 * to 0, so a zero field and an absent key mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ActionReport;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ReportInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must be an ActionReport.ReportExtra, or the cast throws ClassCastException.
        parseReportInfo((ActionReport.ReportExtra) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toReportInfoJson((ActionReport.ReportExtra) model, json);
    }

    private static void parseReportInfo(ActionReport.ReportExtra reportExtra, JSONObject json) {
        // A null object leaves both fields unchanged.
        if (json == null) {
            return;
        }
        reportExtra.actionType = json.optInt(Decryptor.decrypt2(new byte[]{}, 155));
        reportExtra.actionIndex = json.optInt(StringDecoder.decode(new byte[]{}, 147));
    }

    private static JSONObject toReportInfoJson(ActionReport.ReportExtra reportExtra, JSONObject json) {
        JSONObject result;
        // The caller's object is written into when given, otherwise a new one is created.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        if (reportExtra.actionType != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 125), reportExtra.actionType);
        }
        if (reportExtra.actionIndex != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 31), reportExtra.actionIndex);
        }
        return result;
    }
}
