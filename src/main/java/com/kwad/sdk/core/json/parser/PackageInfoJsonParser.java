/*
 * Converts the app-info model used by the web view download status handler, an app name and a
 * package name, to and from JSON. parseJson fills both strings and turns missing entries and JSON
 * nulls into empty strings. toJson writes each one only when it is non-null and non-empty, into
 * the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadStatusHandler.JsAppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonConverter {
    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for other model types.
        parseJson((JsAppInfo) jsonModel, jsonObject);
    }

    private static void parseJson(JsAppInfo jsAppInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsAppInfo.appName = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 176));
        // optString yields "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(jsAppInfo.appName)) {
            jsAppInfo.appName = "";
        }
        jsAppInfo.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 143));
        // A stored literal string null also becomes empty, because the comparison sees only the
        // text.
        if (JSONObject.NULL.toString().equals(jsAppInfo.packageName)) {
            jsAppInfo.packageName = "";
        }
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((JsAppInfo) jsonModel, jsonObject);
    }

    private static JSONObject toJson(JsAppInfo jsAppInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String appName = jsAppInfo.appName;
        // An empty name writes no key at all, so an existing entry in a reused object stays
        // unchanged.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 148), jsAppInfo.appName);
        }
        String packageName = jsAppInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 168), jsAppInfo.packageName);
        }
        return jsonObject;
    }
}
