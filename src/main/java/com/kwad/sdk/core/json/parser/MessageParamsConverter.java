/*
 * Carries the single message string of a MessageHandler's MessageParams between the model and
 * JSON, with a missing or JSON-null message read as "" and an empty one left out on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.MessageHandler.MessageParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MessageParamsConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMessageParams((MessageParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMessageParams((MessageParams) jsonModel, json);
    }

    /**
     * A null object returns at once, so an earlier message survives.
     */
    private static void parseMessageParams(MessageParams messageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        messageParams.message = jSONObject.optString(Decryptor.decrypt2(new byte[]{},134));
        if (JSONObject.NULL.toString().equals(messageParams.message)) {
            messageParams.message = "";
        }
    }

    private static JSONObject toMessageParams(MessageParams messageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = messageParams.message;
        // Both null and "" are skipped, so a model with no message leaves the target object
        // unchanged, or gives {} when none was passed.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},210), messageParams.message);
        }
        return jSONObject;
    }
}
