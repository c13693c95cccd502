/*
 * Reads and writes three string fields of a web request model, url, method and params, between the
 * object and a JSONObject. On reading, each field gets the same treatment for a JSON null. On
 * writing, a null or empty field is left out.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class iy implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b_2.a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b_2.a) model, json);
    }

    /**
     * A null object leaves the request unchanged. Missing keys come back from optString as empty
     * strings.
     */
    private static void a(com.kwad.sdk.core.webview.d.b_2.a request, JSONObject obj) {
        if (obj == null) {
            return;
        }

        request.url = obj.optString(Decryptor.decrypt2(new byte[]{}, 13));
        // An explicit JSON null reads as the text "null", so this check turns it into the empty
        // string the writer treats as absent.
        if (JSONObject.NULL.toString().equals(request.url)) {
            request.url = "";
        }

        request.method = obj.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(request.method)) {
            request.method = "";
        }

        request.params = obj.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(request.params)) {
            request.params = "";
        }
    }

    private static JSONObject b(com.kwad.sdk.core.webview.d.b_2.a request, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A field is written only when it is both non-null and non-empty. For example, a request
        // with only a url set produces a single-key object.
        if (request.url != null && !request.url.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 211), request.url);
        }
        if (request.method != null && !request.method.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 124), request.method);
        }
        if (request.params != null && !request.params.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 200), request.params);
        }
        return json;
    }
}
