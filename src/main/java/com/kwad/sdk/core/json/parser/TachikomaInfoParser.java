/*
 * Converts a WebViewTachikomaInfo to and from JSON, with two int fields and a string. The read
 * path overwrites each field, turning a missing int key into 0 and a missing or JSON-null message
 * into an empty string. The write path leaves out zero ints and null or empty messages.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.WebViewTachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.text.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        TachikomaInfoParser.readTachikomaFields((WebViewTachikomaInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return TachikomaInfoParser.writeTachikomaFields((WebViewTachikomaInfo) object, jsonObject);
    }

    /**
     * A null JSON returns early, leaving status, code and message unchanged.
     */
    private static void readTachikomaFields(WebViewTachikomaInfo o, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // status
        o.status = jsonObject.optInt(Decryptor.decrypt2(
                new byte[]{}, 189));

        // code
        o.code = jsonObject.optInt(StringDecoder.decode(
                new byte[]{}, 214));

        // message
        o.message = jsonObject.optString(Decryptor.decrypt2(
                new byte[]{}, 151));
        // optString gives the text "null" for a JSON null value, and this maps it to "".
        if (JSONObject.NULL.toString().equals(o.message)) {
            o.message = "";
        }
    }

    private static JSONObject writeTachikomaFields(WebViewTachikomaInfo o, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // status
        if (o.status != 0) {
            // A status of 0 is not written, so when read back through optInt it cannot be told
            // apart from an absent key.
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 21), o.status);
        }

        // code
        if (o.code != 0) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 197), o.code);
        }

        // message
        if (o.message != null && !o.message.equals("")) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 124), o.message);
        }

        // The caller's object is returned when it was non-null; otherwise the new one created
        // above is returned.
        return jsonObject;
    }
}
