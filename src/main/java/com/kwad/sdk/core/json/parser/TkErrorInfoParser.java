/*
 * Converts a TkResponse to and from a JSONObject for the JsonConverter interface. parseJson and
 * toJson cast the model and delegate to static helpers that share no state. Four fields are
 * covered: two strings and two ints, each under a key computed by StringDecoder.decode or
 * Decryptor.decrypt2. Reading uses org.json defaults, and writing skips values equal to 0, null or
 * the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkResponse;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TkErrorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a TkResponse.
        parseTkErrorInfo((TkResponse) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTkErrorInfoJson((TkResponse) jsonModel, jSONObject);
    }

    /**
     * Null input leaves tkResponse as it was. Missing keys set errorCode and sessionType to 0 and
     * the string fields to the empty string.
     */
    private static void parseTkErrorInfo(TkResponse tkResponse, JSONObject jSONObject) {
        if (jSONObject != null) {
            tkResponse.resultStatus = jSONObject.optString(Decryptor.decrypt2(new byte[0], 250));
            // A key holding JSON null is returned by optString as "null". That text is cleared to
            // the empty string here and again for errorReason.
            if (JSONObject.NULL.toString().equals(tkResponse.resultStatus)) {
                tkResponse.resultStatus = "";
            }
            tkResponse.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[0], 123));
            tkResponse.errorReason = jSONObject.optString(Decryptor.decrypt2(new byte[0], 124));
            if (JSONObject.NULL.toString().equals(tkResponse.errorReason)) {
                tkResponse.errorReason = "";
            }
            tkResponse.sessionType = jSONObject.optInt(StringDecoder.decode(new byte[0], 144));
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it.
     */
    private static JSONObject buildTkErrorInfoJson(TkResponse tkResponse, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = tkResponse.resultStatus;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 63), tkResponse.resultStatus);
        }
        int i = tkResponse.errorCode;
        // An errorCode of 0 adds no key. The empty and null strings and a sessionType of 0 are
        // skipped the same way.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 152), i);
        }
        String str2 = tkResponse.errorReason;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 5), tkResponse.errorReason);
        }
        int i2 = tkResponse.sessionType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 45), i2);
        }
        return jSONObject;
    }
}
