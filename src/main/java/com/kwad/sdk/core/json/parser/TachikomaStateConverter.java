/*
 * Maps the one enabled flag of a TKMessageEvent to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TKMessageEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaStateConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaState((TKMessageEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toTachikomaState((TKMessageEvent) jsonModel, json);
    }

    private static void parseTachikomaState(TKMessageEvent tkMessageEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key, or any value that is neither a boolean nor the text true or false, reads
        // as false.
        tkMessageEvent.enabled = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{},121));
    }

    private static JSONObject toTachikomaState(TKMessageEvent tkMessageEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, so a disabled event adds no key and reads back as false through
        // the optBoolean default; for example enabled=false yields {} from a null target.
        if (tkMessageEvent.enabled) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},250), tkMessageEvent.enabled);
        }
        return jSONObject;
    }
}
