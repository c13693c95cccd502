/*
 * Converts an ad-log report status model, holding status, message, error code, retry limit and
 * retry count, to and from JSON. Status, message and error code are read with plain opt calls and
 * skipped on write when they hold their defaults. The two retry fields are read with parsed
 * fallbacks and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.report.AdLogReportStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdLogReportStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((AdLogReportStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((AdLogReportStatus) jsonModel, jsonObject);
    }

    private static void parseItemFields(AdLogReportStatus adLogReportStatus, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLogReportStatus.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 59));
            adLogReportStatus.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, 112));
            // Turns the text optString returns for a JSON null into "", which matches the empty
            // check that omits the message on write.
            if (JSONObject.NULL.toString().equals(adLogReportStatus.message)) {
                adLogReportStatus.message = "";
            }
            adLogReportStatus.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 205));
            // Both fallbacks come from decoded strings parsed with new Integer on each call,
            // before the key is consulted; a non-numeric string would throw NumberFormatException
            // here.
            adLogReportStatus.retryLimit = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 239), new Integer(Decryptor.decrypt2(new byte[]{}, 111)).intValue());
            adLogReportStatus.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 4), new Integer(Decryptor.decrypt2(new byte[]{}, 125)).intValue());
        }
    }

    private static JSONObject buildItemJson(AdLogReportStatus adLogReportStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLogReportStatus.status != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 202), adLogReportStatus.status);
        }
        if (!(adLogReportStatus.message == null || adLogReportStatus.message.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 28), adLogReportStatus.message);
        }
        if (adLogReportStatus.errorCode != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 25), adLogReportStatus.errorCode);
        }
        // The retry values are written unconditionally, including 0, because an absent key would
        // be read back as the fallback rather than 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 229), adLogReportStatus.retryLimit);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 99), adLogReportStatus.retryCount);
        return jsonObject;
    }
}
