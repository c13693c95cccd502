/*
 * Maps a DrawViewStatus to and from a JSON object: parseJson copies one int and one boolean out of
 * the object, and toJson writes them back only when they differ from their defaults. Both entry
 * points cast the model, so any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.view.model.DrawViewStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringenc.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DrawViewStatusJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseFields((DrawViewStatus) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((DrawViewStatus) jsonModel, object);
    }
    /**
     * A null object leaves the model untouched, while any absent key overwrites its field with 0
     * or false.
     */
    private static void parseFields(DrawViewStatus drawViewStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        drawViewStatus.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 68));
        drawViewStatus.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 203));
    }

    private static JSONObject writeFields(DrawViewStatus drawViewStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero and false are skipped, so writing a default model yields an empty object.
        if (drawViewStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), drawViewStatus.status);
        }
        if (drawViewStatus.enabled) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 78), drawViewStatus.enabled);
        }
        return json;
    }
}
