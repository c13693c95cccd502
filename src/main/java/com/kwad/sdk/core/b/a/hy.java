/*
 * Copies the url, title and params strings of a com.kwad.components.core.webview.a.b object to and
 * from a JSONObject, with keys produced by decoding calls. The overrides cast the b_2 argument and
 * delegate to private static helpers. Reading turns missing values and the text "null" into "".
 * Writing skips null or empty strings, so an object read from empty JSON writes back no keys.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class hy implements d_2 {
    @Override // com.kwad.sdk.core.d_2
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.a.b) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.a.b) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject returns early, leaving all three fields as they were. Otherwise each field
     * is assigned, even when its key is missing.
     */
    private static void a(com.kwad.components.core.webview.a.b webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields "" for a missing key and "null" for a JSON null value. The check below
        // collapses the second case to "".
        webViewParams.url = jsonObject.optString(StringDecoder.decode(new byte[0], 8));
        if (JSONObject.NULL.toString().equals(webViewParams.url)) {
            webViewParams.url = "";
        }
        webViewParams.title = jsonObject.optString(StringDecoder.decode(new byte[0], 167));
        if (JSONObject.NULL.toString().equals(webViewParams.title)) {
            webViewParams.title = "";
        }
        webViewParams.params = jsonObject.optString(StringDecoder.decode(new byte[0], 56));
        if (JSONObject.NULL.toString().equals(webViewParams.params)) {
            webViewParams.params = "";
        }
    }

    /**
     * Each string goes to z.putValue only when it is non-null and not "". A field that is empty or
     * null leaves any matching key in a passed-in object unchanged.
     */
    private static JSONObject b(com.kwad.components.core.webview.a.b webViewParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String url = webViewParams.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 140), webViewParams.url);
        }
        String title = webViewParams.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, Decryptor.decrypt2(new byte[0], 85), webViewParams.title);
        }
        String params = webViewParams.params;
        if (params != null && !params.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[0], 124), webViewParams.params);
        }
        // This is the caller's instance when one was passed in, otherwise the new object created
        // above.
        return jsonObject;
    }
}
