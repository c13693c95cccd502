/*
 * Converts the jshandler an.a parameter model to and from a JSONObject through the d_2 interface,
 * casting the b_2 model and delegating to private static overloads. Reading sets a boolean, a
 * string, an int and a nested com.kwad.sdk.core.webview.d.b.d model. Writing emits the scalars
 * only when they are non-default and passes the nested model to z.a.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class de implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.an.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.an.a) jsonModel, json);
    }

    private static void a(com.kwad.components.core.webview.jshandler.an.a jsHandlerParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key and also accepts the strings "true" or "false".
        jsHandlerParams.abb = json.optBoolean(Decryptor.decrypt(new byte[0], 167));
        // optString returns the text "null" for a JSON null; it is stored as an empty string
        jsHandlerParams.abc = json.optString(Decryptor.decrypt(new byte[0], 7));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.abc)) {
            jsHandlerParams.abc = "";
        }
        jsHandlerParams.abd = json.optInt(Decryptor.decrypt(new byte[0], 127));
        // A new nested instance replaces the old one on every call that gets past the null check.
        jsHandlerParams.abe = new com.kwad.sdk.core.webview.d.b.d();
        jsHandlerParams.abe.parseJson(json.optJSONObject(Decryptor.decrypt(new byte[0], 156)));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.an.a jsHandlerParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false adds no key, just as an abd of 0 below adds none.
        if (jsHandlerParams.abb) {
            z.putValue(json, StringDecoder.decode(new byte[0], 150), jsHandlerParams.abb);
        }
        if (jsHandlerParams.abc != null && !jsHandlerParams.abc.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 193), jsHandlerParams.abc);
        }
        if (jsHandlerParams.abd != 0) {
            z.putValue(json, StringDecoder.decode(new byte[0], 43), jsHandlerParams.abd);
        }
        z.a(json, StringDecoder.decode(new byte[0], 41), jsHandlerParams.abe);
        return json;
    }
}
