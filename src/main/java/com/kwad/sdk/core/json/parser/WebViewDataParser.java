/*
 * Converts a card click event to and from JSON: a click type, a click URL and a nested rectangle
 * record. The reader overwrites the flat fields with defaults for missing keys and always builds a
 * new RectInfo, which parses its own sub-object. The writer omits a zero type and an empty URL,
 * then hands the rectangle to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.card.ClickInfo;
import com.kwad.sdk.core.webview.handler.card.RectInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link ClickInfo} as JSON; a JSON null string is read as empty. */
public final class WebViewDataParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a ClickInfo.
        parseFromJson((ClickInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ClickInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(ClickInfo clickInfo, JSONObject jSONObject) {
        // A null object leaves the click info, including its old rectangle, unchanged.
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric click type reads as 0.
        clickInfo.clickType = jSONObject.optInt(Decryptor.decrypt2(new byte[] {}, 96));
        clickInfo.clickUrl = jSONObject.optString(StringDecoder.decode(new byte[] {}, 104));
        // optString returns "null" for a JSON null; this maps it, and a literal "null" string, to
        // empty.
        if (JSONObject.NULL.toString().equals(clickInfo.clickUrl)) {
            clickInfo.clickUrl = "";
        }
        // The rectangle is replaced on every parse. When the key is absent or not an object,
        // optJSONObject passes null to RectInfo.parseJson.
        clickInfo.rectInfo = new RectInfo();
        clickInfo.rectInfo.parseJson(
                jSONObject.optJSONObject(Decryptor.decrypt2(new byte[] {}, 209)));
    }

    private static JSONObject buildJson(ClickInfo clickInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new object, which is then returned.
            jSONObject = new JSONObject();
        }
        // A click type of 0 is omitted because the reader returns 0 for a missing key.
        if (clickInfo.clickType != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 104),
                    clickInfo.clickType);
        }
        if (clickInfo.clickUrl != null && !clickInfo.clickUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    Decryptor.decrypt2(new byte[] {}, 90),
                    clickInfo.clickUrl);
        }
        // The rectangle is written without a local null check, so JsonUtils.putModel decides what
        // a missing rectangle produces.
        JsonUtils.putModel(
                jSONObject,
                StringDecoder.decode(new byte[] {}, 2),
                clickInfo.rectInfo);
        return jSONObject;
    }
}
