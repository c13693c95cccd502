/*
 * Converts WebViewCommercialMsg to and from JSON: five strings (category, tag, primaryKey,
 * eventId, suffixRatio), two nested JSONObjects (msg, extraParam) and a double rate. Reading turns
 * the "null" text into "" for each string, takes the nested objects as optJSONObject returns them,
 * and reads rate with optDouble. Writing skips empty strings and a zero rate but passes both
 * nested objects to JsonUtils.putValue unconditionally, into the caller's object or a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebViewCommercialMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewCommercialMsg) jsonModel, jSONObject);
    }

    private static void readFields(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject != null) {
            webViewCommercialMsg.category = jSONObject.optString(StringDecoder.decode(new byte[]{}, 7));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
                webViewCommercialMsg.category = "";
            }
            webViewCommercialMsg.tag = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 113));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
                webViewCommercialMsg.tag = "";
            }
            webViewCommercialMsg.primaryKey = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 64));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
                webViewCommercialMsg.primaryKey = "";
            }
            // optJSONObject returns null when the key is missing or holds a non-object value, so
            // msg and extraParam can be null after parsing.
            webViewCommercialMsg.msg = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 179));
            webViewCommercialMsg.extraParam = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 218));
            webViewCommercialMsg.eventId = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 88));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
                webViewCommercialMsg.eventId = "";
            }
            // optDouble returns NaN, not 0, when the key is absent or the value is not numeric.
            webViewCommercialMsg.rate = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 100));
            webViewCommercialMsg.suffixRatio = jSONObject.optString(StringDecoder.decode(new byte[]{}, 248));
            if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
                webViewCommercialMsg.suffixRatio = "";
            }
        }
    }

    private static JSONObject writeFields(WebViewCommercialMsg webViewCommercialMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewCommercialMsg.category;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 104), webViewCommercialMsg.category);
        }
        String str2 = webViewCommercialMsg.tag;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), webViewCommercialMsg.tag);
        }
        String str3 = webViewCommercialMsg.primaryKey;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), webViewCommercialMsg.primaryKey);
        }
        // Written with no null check, so a null msg or extraParam left by parsing is handed to
        // putValue as is.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 20), webViewCommercialMsg.msg);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 135), webViewCommercialMsg.extraParam);
        String str4 = webViewCommercialMsg.eventId;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 102), webViewCommercialMsg.eventId);
        }
        // Only an exact 0.0 is skipped; NaN compares unequal to 0.0, so a rate left as NaN by
        // parsing reaches this putValue.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 207), webViewCommercialMsg.rate);
        }
        String str5 = webViewCommercialMsg.suffixRatio;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 199), webViewCommercialMsg.suffixRatio);
        }
        return jSONObject;
    }
}
