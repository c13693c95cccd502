/*
 * Maps a WebViewModel's url and packageName to and from a JSONObject, with keys computed at run
 * time by StringDecoder.decode and Decryptor.decrypt. Reading turns missing values into empty
 * strings, and writing skips null or empty ones.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebViewModelJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, org.json.JSONObject jSONObject) {
        parseModel((com.kwad.components.core.webview.bridge.model.WebViewModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((com.kwad.components.core.webview.bridge.model.WebViewModel) jsonModel, jSONObject);
    }

    /**
     * A null source leaves both fields unchanged. Otherwise both are overwritten, with "" for a
     * missing key or for the text "null".
     */
    private static void parseModel(com.kwad.components.core.webview.bridge.model.WebViewModel webViewModel, org.json.JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewModel.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(webViewModel.url)) {
            webViewModel.url = "";
        }
        webViewModel.packageName = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(webViewModel.packageName)) {
            webViewModel.packageName = "";
        }
    }

    /**
     * Adds keys to the given object, or to a new one when null is passed, and returns it. These
     * keys come from separate calls from the ones parseModel uses.
     */
    private static JSONObject buildJson(com.kwad.components.core.webview.bridge.model.WebViewModel webViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewModel.url;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), webViewModel.url);
        }
        String str2 = webViewModel.packageName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 125), webViewModel.packageName);
        }
        return jSONObject;
    }
}
