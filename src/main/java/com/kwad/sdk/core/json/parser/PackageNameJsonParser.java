/*
 * Moves the single packageName string of a BaseJsHandler.Args between the object and a JSONObject.
 * A null source leaves the object unchanged, and a missing key or JSON null becomes an empty
 * string. An empty or null name is not written, so the returned object may have no entries.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class PackageNameJsonParser implements JsonConverter {
    private static void parse(BaseJsHandler.Args target, JSONObject source) {
        if(source == null) {
            return;
        }

        // optString yields "null" for a JSON null; keep it as an empty string instead
        target.packageName = source.optString(StringDecoder.decode(new byte[]{},
                208));
        if (JSONObject.NULL.toString().equals(target.packageName)) {
            target.packageName = "";
        }
    }
    private static JSONObject toJsonObject(BaseJsHandler.Args target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null check comes first so that equals is never called on null.
        if (target.packageName != null && !target.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 87),
                    target.packageName);
        }
        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((BaseJsHandler.Args) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((BaseJsHandler.Args) object, json);
    }
}
