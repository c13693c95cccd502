/*
 * Converts a CommercialEventInfo (status, error code, error message, extra message and request
 * type) to and from JSON. The JsonConverter methods cast the model and hand it to the static
 * helpers. Reading leaves the model unchanged when the JSON is null and maps JSON-null strings to
 * "". Writing skips zero ints and null or empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.filter.CommercialEventInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((CommercialEventInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((CommercialEventInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt gives 0 when a key is missing or its value is not numeric, so an absent
            // status or error code reads as 0, the same value writeToJson treats as unset.
            commercialEventInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[0], 133));
            commercialEventInfo.errorCode = jSONObject.optInt(Decryptor.decrypt(new byte[0], 16));
            commercialEventInfo.errorMsg = jSONObject.optString(Decryptor.decrypt(new byte[0], 209));
            // optString returns a JSON null as the text "null"; resetting it to "" makes
            // writeToJson omit the message instead of writing that text out.
            if (JSONObject.NULL.toString().equals(commercialEventInfo.errorMsg)) {
                commercialEventInfo.errorMsg = "";
            }
            commercialEventInfo.extraMsg = jSONObject.optString(Decryptor.decrypt(new byte[0], 218));
            if (JSONObject.NULL.toString().equals(commercialEventInfo.extraMsg)) {
                commercialEventInfo.extraMsg = "";
            }
            commercialEventInfo.requestType = jSONObject.optInt(Decryptor.decrypt(new byte[0], 253));
        }
    }

    /**
     * Fills the caller's object or a new one. For example, status 0, errorCode 5, errorMsg "",
     * extraMsg "" and requestType 0 produce an object that holds only the error code entry.
     */
    private static JSONObject writeToJson(CommercialEventInfo commercialEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (commercialEventInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 199), commercialEventInfo.status);
        }
        if (commercialEventInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 31), commercialEventInfo.errorCode);
        }
        String str = commercialEventInfo.errorMsg;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 223), commercialEventInfo.errorMsg);
        }
        str = commercialEventInfo.extraMsg;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 78), commercialEventInfo.extraMsg);
        }
        if (commercialEventInfo.requestType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[0], 31), commercialEventInfo.requestType);
        }
        return jSONObject;
    }
}
