/*
 * Converts WebCloseStatus, a boolean interactSuccess and an int closeType, to and from JSON.
 * Reading uses optBoolean and optInt, which default to false and 0 for absent or unconvertible
 * values. Writing adds each field only when it is true or non-zero, so a model holding only
 * default values serializes to an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebCloseStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebCloseStatus) jsonModel, jSONObject);
    }

    private static void readFields(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optBoolean also accepts the strings "true" and "false" in any letter case; anything
            // else gives false.
            webCloseStatus.interactSuccess = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 165));
            webCloseStatus.closeType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 201));
        }
    }

    private static JSONObject writeFields(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false value is never written, so the output cannot tell false apart from an absent
        // key.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 95), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 187), webCloseStatus.closeType);
        }
        return jSONObject;
    }
}
