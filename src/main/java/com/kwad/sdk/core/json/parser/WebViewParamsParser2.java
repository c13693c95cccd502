/*
 * Converts a WebViewParams2, made of a page url, a page title, an integer mode and a data string,
 * to and from JSON. readFields makes sure each string is neither null nor the text of a JSON null.
 * writeFields emits a field only when it is a non-empty string or, for mode, a non-zero value.
 * Both paths are reached through the parseJson and toJson entry points, which cast the model to
 * WebViewParams2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.params.WebViewParams2;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class WebViewParamsParser2
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((WebViewParams2) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((WebViewParams2) model, jsonObject);
    }

    private static void readFields(WebViewParams2 webViewParams2, JSONObject jsonObject) {
        // A null source returns before any field is read, so every field keeps its earlier value.
        if (jsonObject == null) return;
        webViewParams2.pageUrl =
                jsonObject.optString(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 167)
                );
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(webViewParams2.pageUrl)) {
            webViewParams2.pageUrl = "";
        }
        webViewParams2.pageTitle =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 227)
                );
        // pageTitle gets the same null-to-empty rule as pageUrl.
        if (JSONObject.NULL.toString().equals(webViewParams2.pageTitle)) {
            webViewParams2.pageTitle = "";
        }
        // mode reads as 0 when it is absent or not numeric, which is the same value toJson leaves
        // out.
        webViewParams2.mode =
                jsonObject.optInt(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 51)
                );
        webViewParams2.data =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 118)
                );
        // data is handled like the other strings; each lookup stands on its own, so the order of
        // these reads does not change the result.
        if (JSONObject.NULL.toString().equals(webViewParams2.data)) {
            webViewParams2.data = "";
        }
    }

    private static JSONObject writeFields(WebViewParams2 webViewParams2, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced with a new object, so the method always returns a usable
            // JSONObject.
            jsonObject = new JSONObject();
        }
        if ((webViewParams2.pageUrl != null) &&
                (!webViewParams2.pageUrl.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 185),
                    webViewParams2.pageUrl
            );
        }
        if ((webViewParams2.pageTitle != null) &&
                (!webViewParams2.pageTitle.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 93),
                    webViewParams2.pageTitle
            );
        }
        // A mode of 0 writes no key; a mode of 1 writes 1.
        if (webViewParams2.mode != 0) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 42),
                    webViewParams2.mode
            );
        }
        // Skipped when null or empty, like pageUrl and pageTitle.
        if ((webViewParams2.data != null) &&
                (!webViewParams2.data.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 93),
                    webViewParams2.data
            );
        }
        return jsonObject;
    }
}
