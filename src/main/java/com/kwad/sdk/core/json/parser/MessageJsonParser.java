/*
 * Copies one string field between a TachikomaMessageState and a JSONObject in both directions.
 * parseJson and toJson each cast the model and delegate to a private static helper, and a missing,
 * JSON-null or empty message never reaches the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessageState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MessageJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel messageStateImpl, JSONObject messageStateImplJSONObject) {
        parseMessage((TachikomaMessageState)messageStateImpl, messageStateImplJSONObject);
    }

    private static void parseMessage(TachikomaMessageState messageStateImpl, JSONObject messageStateImplObject) {
        if (messageStateImplObject == null) {
            return;
        }
        // optString yields "" for a missing key and the text "null" for a JSON null value; the
        // check below maps that text to "", so a real string "null" is cleared too.
        messageStateImpl.message = messageStateImplObject.optString(Decryptor.decrypt(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(messageStateImpl.message)) {
            messageStateImpl.message = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel messageStateImpl, JSONObject messageStateImplJSONObject) {
        return toJsonMessage((TachikomaMessageState)messageStateImpl, messageStateImplJSONObject);
    }

    private static JSONObject toJsonMessage(TachikomaMessageState messageStateImpl, JSONObject messageStateImplObject) {
        if (messageStateImplObject == null) {
            messageStateImplObject = new JSONObject();
        }
        // Only a non-empty message is written, so an existing key in a caller-supplied object is
        // left as it was.
        if (messageStateImpl.message != null && !messageStateImpl.message.equals("")) {
            JsonUtils.putValue(messageStateImplObject, StringDecoder.decode(new byte[]{}, 197), messageStateImpl.message);
        }
        return messageStateImplObject;
    }
}
