/*
 * Serializes VideoPlayInfo's two strings, primaryValue and secondaryValue, to and from JSON.
 * parseJson and toJson cast the model and delegate to private helpers. Reading skips a null
 * JSONObject entirely and turns each string read as "null" into "". Writing adds each value under
 * its own computed key only when it is non-null and non-empty, into the caller's object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.model.VideoPlayInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class VideoPlayInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((VideoPlayInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((VideoPlayInfo) jsonModel, jSONObject);
    }

    private static void readFields(VideoPlayInfo eVar, JSONObject jSONObject) {
        if (jSONObject != null) {
            eVar.primaryValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 154));
            // Missing keys already yield "" from optString; this check covers the "null" text
            // optString returns for a JSON null.
            if (JSONObject.NULL.toString().equals(eVar.primaryValue)) {
                eVar.primaryValue = "";
            }
            // Read independently of primaryValue, so one key being absent does not affect the
            // other field.
            eVar.secondaryValue = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 67));
            if (JSONObject.NULL.toString().equals(eVar.secondaryValue)) {
                eVar.secondaryValue = "";
            }
        }
    }

    private static JSONObject writeFields(VideoPlayInfo eVar, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = eVar.primaryValue;
        // Skipped when null or "": for example, primaryValue "" with secondaryValue "x" yields an
        // object holding only the second key.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 183), eVar.primaryValue);
        }
        String str2 = eVar.secondaryValue;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 250), eVar.secondaryValue);
        }
        return jSONObject;
    }
}
