/*
 * JS bridge action that parses the page's JSON argument and returns its value field as the string
 * result; malformed JSON or any other failure returns null.
 */
package com.kwad.components.core.webview.jshandler.actions;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.response.model.JsonModel;
import com.secure.strings.StringDecoder;

import org.json.JSONObject;

public final class ValueHandler extends BaseJsHandler {

    @KsJson
    public static class Params extends JsonModel {
        public String value;
    }

    @Override  // com.kwad.components.core.webview.jshandler.BaseJsHandler
    public final String handle(String json) {
        try {
            Params params = new Params();
            params.parseJson(new JSONObject(json));
            return params.value;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[0], 197);
    }
}
