/*
 * Converts an InstalledActivateInfo between its fields and a JSONObject: a cardSwitch boolean and
 * a showTime long. Both JsonConverter methods cast the incoming JsonModel and forward to private
 * static helpers, which act on the model in place when parsing or add entries to the given or a
 * newly made JSONObject when serializing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InstalledActivateInfo)jsonModel, jSONObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.InstalledActivateInfo)jsonModel, jSONObject);
    }
    
    private static void parseFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Absent keys give false and 0L from optBoolean and optLong.
        installedActivateInfo.cardSwitch = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 190));
        installedActivateInfo.showTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 27));
    }
    
    /**
     * Returns the object passed in when it is non-null, so callers can merge these entries into an
     * existing JSON object.
     */
    private static JSONObject toJsonFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Default values, false and 0L, are left out of the output entirely.
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 199), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0L) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 19), installedActivateInfo.showTime);
        }
        return jSONObject;
    }
}
