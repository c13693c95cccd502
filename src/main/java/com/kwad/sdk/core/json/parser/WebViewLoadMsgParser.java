/*
 * Converts WebViewLoadMsg (a url, an int state, and interval, failReason and costTime strings) to
 * and from JSON. Reading fills each field with optString or optInt defaults and turns the "null"
 * text into "". Writing adds a field only when the string is non-empty or the state is non-zero.
 * interval and costTime stay strings in both directions, so a numeric JSON value comes back in
 * text form, for example 120 becomes "120".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebViewLoadMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewLoadMsg) jsonModel, jSONObject);
    }

    private static void readFields(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject != null) {
            webViewLoadMsg.url = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 217));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.url)) {
                webViewLoadMsg.url = "";
            }
            // optInt also converts numeric strings, so "3" gives 3, and it yields 0 for anything
            // it cannot parse.
            webViewLoadMsg.state = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 216));
            webViewLoadMsg.interval = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 99));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.interval)) {
                webViewLoadMsg.interval = "";
            }
            webViewLoadMsg.failReason = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.failReason)) {
                webViewLoadMsg.failReason = "";
            }
            // optString turns a number into its text, so 1.5 is stored as "1.5".
            webViewLoadMsg.costTime = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 125));
            if (JSONObject.NULL.toString().equals(webViewLoadMsg.costTime)) {
                webViewLoadMsg.costTime = "";
            }
        }
    }

    private static JSONObject writeFields(WebViewLoadMsg webViewLoadMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewLoadMsg.url;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 38), webViewLoadMsg.url);
        }
        // 0 counts as unset here, so a state of 0 is left out of the output.
        if (webViewLoadMsg.state != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 160), webViewLoadMsg.state);
        }
        String str2 = webViewLoadMsg.interval;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 62), webViewLoadMsg.interval);
        }
        String str3 = webViewLoadMsg.failReason;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 64), webViewLoadMsg.failReason);
        }
        String str4 = webViewLoadMsg.costTime;
        // The same non-empty rule as the other strings applies; a costTime of "" adds no key.
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), webViewLoadMsg.costTime);
        }
        return jSONObject;
    }
}
