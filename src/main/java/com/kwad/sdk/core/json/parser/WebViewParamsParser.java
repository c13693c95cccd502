/*
 * Converts a JsApiHandler.JsCallData to and from a JSONObject by way of the JsonConverter
 * interface; both public methods cast the model and delegate to private static helpers. Reading
 * copies three string fields, and a JSON null or a missing key becomes an empty string. Writing
 * adds each field only when it is non-null and non-empty, so an all-empty JsCallData adds no
 * entries. Keys are produced per call by StringDecoder.decode or Decryptor.decrypt2, and no state
 * is held.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsApiHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Reads {@link JsApiHandler.JsCallData} from JSON and writes it back.
 */
public final class WebViewParamsParser implements JsonConverter {
    /**
     * A null object returns at once and keeps the previous three values; otherwise all three are
     * overwritten.
     */
    private static void parseParams(JsApiHandler.JsCallData jsCallData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns the text "null" for JSON null; keep an empty string instead
        jsCallData.firstParam = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(jsCallData.firstParam)) {
            jsCallData.firstParam = "";
        }
        // A missing key already gives "" as the optString default, so only the JSON null case
        // needs the check.
        jsCallData.secondParam = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(jsCallData.secondParam)) {
            jsCallData.secondParam = "";
        }
        jsCallData.thirdParam = jSONObject.optString(StringDecoder.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(jsCallData.thirdParam)) {
            jsCallData.thirdParam = "";
        }
    }

    /**
     * Writes into the passed object, or into a new one when null, and returns whichever was used.
     */
    private static JSONObject paramsToJson(JsApiHandler.JsCallData jsCallData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An empty param is skipped, so after writing it looks the same as one that was never set.
        String str = jsCallData.firstParam;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 65), jsCallData.firstParam);
        }
        String str2 = jsCallData.secondParam;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 246), jsCallData.secondParam);
        }
        String str3 = jsCallData.thirdParam;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 152), jsCallData.thirdParam);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a JsApiHandler.JsCallData, and
        // the cast in toJson behaves the same way.
        parseParams((JsApiHandler.JsCallData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return paramsToJson((JsApiHandler.JsCallData) model, jSONObject);
    }
}
