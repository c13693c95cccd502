/*
 * Converts the single payload string of SaveParams to and from a JSONObject. The reader maps an
 * absent value or JSON null to an empty string, and the writer adds the key only when the payload
 * is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.actions.SaveFileHandler.SaveParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TextInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException when the model is not SaveParams.
        readTextInfo((SaveParams) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeTextInfo((SaveParams) model, jSONObject);
    }


    private static void readTextInfo(SaveParams saveParams, JSONObject jSONObject) {
        if (jSONObject != null) {
            saveParams.payload = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 45));
            // optString turns JSON null into its text form, so that text is replaced with an empty
            // string.
            if (JSONObject.NULL.toString().equals(saveParams.payload)) {
                saveParams.payload = "";
            }
        }
    }

    private static JSONObject writeTextInfo(SaveParams saveParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String payload = saveParams.payload;
        // A null or empty payload leaves the object unchanged; reading it back gives an empty
        // string.
        if (!(payload == null || payload.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), saveParams.payload);
        }
        return jSONObject;
    }
}
