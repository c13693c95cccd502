/*
 * Converts a ReportConfig to and from a JSONObject. parseJson and toJson cast the generic model
 * and hand it to a private reader or writer. The reader copies one integer and five string fields,
 * and the writer puts back only the values that are non-zero or non-empty. Every JSON key is
 * produced at run time by a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.sdkversion.ReportConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommonInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a ReportConfig.
        readCommonInfo((ReportConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeCommonInfo((ReportConfig) model, jSONObject);
    }


    /**
     * A null object leaves the config untouched. A missing or non-numeric type reads as 0 through
     * optInt, and a missing string key reads as an empty string.
     */
    private static void readCommonInfo(ReportConfig reportConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            reportConfig.reportType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 40));
            reportConfig.reportKey = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 13));
            // optString on an explicit JSON null returns the text of JSONObject.NULL, so that text
            // becomes an empty string; a real string with the same characters is emptied too.
            if (JSONObject.NULL.toString().equals(reportConfig.reportKey)) {
                reportConfig.reportKey = "";
            }
            reportConfig.reportValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 52));
            if (JSONObject.NULL.toString().equals(reportConfig.reportValue)) {
                reportConfig.reportValue = "";
            }
            reportConfig.reportCategory = jSONObject.optString(StringDecoder.decode(new byte[]{}, 70));
            if (JSONObject.NULL.toString().equals(reportConfig.reportCategory)) {
                reportConfig.reportCategory = "";
            }
            reportConfig.reportMessage = jSONObject.optString(StringDecoder.decode(new byte[]{}, 205));
            if (JSONObject.NULL.toString().equals(reportConfig.reportMessage)) {
                reportConfig.reportMessage = "";
            }
            reportConfig.reportExtra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 44));
            if (JSONObject.NULL.toString().equals(reportConfig.reportExtra)) {
                reportConfig.reportExtra = "";
            }
        }
    }

    /**
     * A non-null argument is filled in place and returned; otherwise a new object is built.
     */
    private static JSONObject writeCommonInfo(ReportConfig reportConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset, which matches the 0 that optInt gives for an absent key when the
        // object is read back.
        if (reportConfig.reportType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 253), reportConfig.reportType);
        }
        String reportKey = reportConfig.reportKey;
        // Null and empty are both skipped, so a null field comes back as an empty string after a
        // write and read.
        if (!(reportKey == null || reportKey.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 147), reportConfig.reportKey);
        }
        String reportValue = reportConfig.reportValue;
        if (!(reportValue == null || reportValue.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 38), reportConfig.reportValue);
        }
        String reportCategory = reportConfig.reportCategory;
        if (!(reportCategory == null || reportCategory.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), reportConfig.reportCategory);
        }
        String reportMessage = reportConfig.reportMessage;
        if (!(reportMessage == null || reportMessage.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 22), reportConfig.reportMessage);
        }
        String reportExtra = reportConfig.reportExtra;
        if (!(reportExtra == null || reportExtra.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 240), reportConfig.reportExtra);
        }
        return jSONObject;
    }
}
