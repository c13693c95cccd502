/*
 * Converts a JsPageParam to and from a JSONObject through the JsonConverter interface, handling
 * its single pageParam string. parseJson and toJson cast the model and hand it to private helpers.
 * Reading leaves the model untouched when the JSON is null. Writing omits the field when it is
 * null or empty, so an empty value and an absent key produce the same output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsPageHandler.JsPageParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class JsPageParamParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel implementation is passed in.
        readFields((JsPageParam) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsPageParam) jsonModel, jSONObject);
    }

    private static void readFields(JsPageParam jsPageParam, JSONObject jSONObject) {
        if (jSONObject != null) {
            jsPageParam.pageParam = jSONObject.optString(StringDecoder.decode(new byte[]{}, 173));
            // optString gives "" for a missing key but the text "null" for a JSON null value;
            // comparing with JSONObject.NULL's text maps that case back to "" as well.
            if (JSONObject.NULL.toString().equals(jsPageParam.pageParam)) {
                jsPageParam.pageParam = "";
            }
        }
    }

    private static JSONObject writeFields(JsPageParam jsPageParam, JSONObject jSONObject) {
        // Given a target object, the field is added to that same instance and it is returned; a
        // null target gets a fresh object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = jsPageParam.pageParam;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 102), jsPageParam.pageParam);
        }
        return jSONObject;
    }
}
