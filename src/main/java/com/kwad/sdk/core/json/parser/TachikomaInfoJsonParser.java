/*
 * Converts two model types through one JsonConverter: TachikomaInfo, with a single int bizType,
 * and TKRenderEvent, with two flags, a show time and a duration. parseJson and toJson pick the
 * helper pair with an instanceof test on TachikomaInfo and treat every other model as a
 * TKRenderEvent. Each helper pair reads fields in place from a non-null source, or writes into the
 * given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TKRenderEvent;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        if (jsonModel instanceof TachikomaInfo) {
            fillFromJson((TachikomaInfo) jsonModel, jSONObject);
            return;
        }
        // Any model that is not a TachikomaInfo must be a TKRenderEvent, or this cast throws
        // ClassCastException.
        parseJson((TKRenderEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        if (jsonModel instanceof TachikomaInfo) {
            return buildJson((TachikomaInfo) jsonModel, jSONObject);
        }
        return toJson((TKRenderEvent) jsonModel, jSONObject);
    }

    /**
     * A null source leaves the event unchanged. Otherwise missing keys read as false for the flags
     * and as 0 for the numbers.
     */
    private static void parseJson(TKRenderEvent tKRenderEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tKRenderEvent.visible = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 161));
        tKRenderEvent.clickable = jSONObject.optBoolean(Decryptor.decrypt(new byte[]{}, 141));
        tKRenderEvent.showTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 157));
        tKRenderEvent.duration = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 106));
    }

    private static JSONObject toJson(TKRenderEvent tKRenderEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Flags are written only when true and numbers only when non-zero, so a default event
        // produces no keys; for example, visible false with showTime 5 yields just the show time
        // key.
        if (tKRenderEvent.visible) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 1), tKRenderEvent.visible);
        }
        if (tKRenderEvent.clickable) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 67), tKRenderEvent.clickable);
        }
        if (tKRenderEvent.showTime != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 252), tKRenderEvent.showTime);
        }
        if (tKRenderEvent.duration != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 100), tKRenderEvent.duration);
        }
        return jSONObject;
    }

    private static void fillFromJson(TachikomaInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.bizType = json.optInt(Decryptor.decrypt(new byte[0], 65));
    }

    private static JSONObject buildJson(TachikomaInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (item.bizType != 0) {
            // This pair writes through JsonUtils.putValue rather than JsonHelper, and a bizType of
            // 0 is left out and reads back as 0 via optInt.
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 137), item.bizType);
        }
        return json;
    }
}
