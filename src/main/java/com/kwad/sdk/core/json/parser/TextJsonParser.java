/*
 * Converts the text of a ShowToastHandler.ToastParams to and from a JSONObject for the
 * JsonConverter interface. In both directions, empty text stands for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.actions.ShowToastHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TextJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseText((ShowToastHandler.ToastParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toTextJson((ShowToastHandler.ToastParams) model, json);
    }

    private static void parseText(ShowToastHandler.ToastParams toastParams, JSONObject json) {
        // A null object leaves text unchanged.
        if (json == null) {
            return;
        }
        toastParams.text = json.optString(StringDecoder.decode(new byte[]{}, 186));
        // optString turns a JSON null into the text "null", which is cleared to "" here.
        if (JSONObject.NULL.toString().equals(toastParams.text)) {
            toastParams.text = "";
        }
    }

    private static JSONObject toTextJson(ShowToastHandler.ToastParams toastParams, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Null or empty text writes nothing, so the object is returned as it came in.
        if ((toastParams.text != null) && (!toastParams.text.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 27), toastParams.text);
        }
        return result;
    }
}
