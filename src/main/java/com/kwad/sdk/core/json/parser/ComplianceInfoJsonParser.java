/*
 * Maps the four int fields of an AdInfo.ComplianceInfo to and from a JSONObject. The interface
 * methods cast the JsonModel to AdInfo.ComplianceInfo and delegate, so a model of another type
 * throws ClassCastException. Keys come from StringDecoder.decode for some fields and from
 * Decryptor.decrypt2 for others. Parsing always assigns all four fields, while serializing writes
 * only the non-zero ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ComplianceInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((AdInfo.ComplianceInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((AdInfo.ComplianceInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * A null JSON object is a no-op. Any other object overwrites all four fields, and a missing or
     * non-numeric key becomes 0 through optInt, which is the same value buildJson treats as "not
     * set".
     */
    private static void parseFields(AdInfo.ComplianceInfo paramComplianceInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // The key for each field is produced at call time, so nothing here caches or shares key
        // strings between calls.
        paramComplianceInfo.materialJumpType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 114));
        paramComplianceInfo.actionBarType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 207));
        paramComplianceInfo.describeBarType = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 46));
        paramComplianceInfo.titleBarTextSwitch = paramJSONObject.optInt(Decryptor.decrypt2(new byte[0], 26));
    }

    /**
     * Reuses the passed object when one is given, so existing entries in it survive and matching
     * keys are overwritten. A new object is created only for null.
     */
    private static JSONObject buildJson(AdInfo.ComplianceInfo paramComplianceInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        // Zero acts as the unset marker, so a field equal to 0 adds no entry. Setting only
        // actionBarType to 2, for example, gives an object with one entry.
        if (paramComplianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 126), paramComplianceInfo.materialJumpType);
        }
        if (paramComplianceInfo.actionBarType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 78), paramComplianceInfo.actionBarType);
        }
        if (paramComplianceInfo.describeBarType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 231), paramComplianceInfo.describeBarType);
        }
        if (paramComplianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 43), paramComplianceInfo.titleBarTextSwitch);
        }
        return paramJSONObject;
    }
}
