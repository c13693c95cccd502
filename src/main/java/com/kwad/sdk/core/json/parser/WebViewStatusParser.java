/*
 * Converts the status and progress integers of a WebViewStatusInfo between a JSONObject and the
 * model, casting the generic model in the public JsonConverter methods and delegating to static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.data.model.WebViewStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebViewStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((WebViewStatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewStatusInfo) jsonModel, json);
    }

    private static void parseJson(WebViewStatusInfo webViewStatusInfo, JSONObject json) {
        // A null object leaves status and progress unchanged.
        if (json == null) {
            return;
        }
        webViewStatusInfo.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 125));
        // Missing or non-numeric values become 0.
        webViewStatusInfo.progress = json.optInt(Decryptor.decrypt2(new byte[]{}, 41));
    }

    private static JSONObject toJson(WebViewStatusInfo webViewStatusInfo, JSONObject json) {
        // Reuses the passed object so other keys already in it stay, or creates one when null.
        JSONObject result = json == null ? new JSONObject() : json;
        // A value of 0 is treated as unset and omitted, so a progress of 0 is not written.
        if (webViewStatusInfo.status != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 58), webViewStatusInfo.status);
        }
        if (webViewStatusInfo.progress != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 36), webViewStatusInfo.progress);
        }
        return result;
    }
}
