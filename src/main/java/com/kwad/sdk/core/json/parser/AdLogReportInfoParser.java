/*
 * Converts an ad-log report record, with status, error code and message, retry count, cost time,
 * report size and count, timestamp and a reported flag, between its model and JSON. Reading takes
 * every field with plain opt accessors, so a missing key becomes 0, "" or false. Writing mirrors
 * that by skipping each field that holds that default. The output therefore carries only fields
 * that were set, and reading it back restores the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.report.AdLogReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdLogReportInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((AdLogReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((AdLogReportInfo) jsonModel, jsonObject);
    }

    private static void parseItemFields(AdLogReportInfo adLogReportInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLogReportInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 6));
            // optInt also coerces numeric strings and doubles, so a value of 3.9 is stored as 3,
            // and gives 0 for anything it cannot convert.
            adLogReportInfo.errorCode = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 38));
            adLogReportInfo.retryCount = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 172));
            adLogReportInfo.costTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 233));
            adLogReportInfo.errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, 231));
            // An explicit JSON null comes back from optString as the text of JSONObject.NULL; it
            // is normalized to "" so that buildItemJson later skips the field.
            if (JSONObject.NULL.toString().equals(adLogReportInfo.errorMessage)) {
                adLogReportInfo.errorMessage = "";
            }
            adLogReportInfo.reportSize = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 156));
            adLogReportInfo.reportCount = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 82));
            // Read as a long, so values beyond the int range, such as 5000000000, are kept whole.
            adLogReportInfo.timestamp = jsonObject.optLong(Decryptor.decrypt2(new byte[]{}, 34));
            adLogReportInfo.isReported = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 39));
        }
    }

    private static JSONObject buildItemJson(AdLogReportInfo adLogReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLogReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 59), adLogReportInfo.status);
        }
        if (adLogReportInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 125), adLogReportInfo.errorCode);
        }
        if (adLogReportInfo.retryCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 93), adLogReportInfo.retryCount);
        }
        if (adLogReportInfo.costTime != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 102), adLogReportInfo.costTime);
        }
        if (!(adLogReportInfo.errorMessage == null || adLogReportInfo.errorMessage.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 2), adLogReportInfo.errorMessage);
        }
        if (adLogReportInfo.reportSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 7), adLogReportInfo.reportSize);
        }
        if (adLogReportInfo.reportCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 35), adLogReportInfo.reportCount);
        }
        if (adLogReportInfo.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 67), adLogReportInfo.timestamp);
        }
        // Only true is written; false is left out because reading gives false for a missing key.
        if (adLogReportInfo.isReported) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 87), adLogReportInfo.isReported);
        }
        return jsonObject;
    }
}
