/*
 * Maps network request details (address, host, HTTP status, error text and code) between a
 * NetworkInfo model and a JSONObject. Generic overrides cast and delegate to the typed static
 * helpers. Parsing turns a missing int into 0 and a string equal to the text of JSONObject.NULL
 * into an empty string. Serializing skips empty or null strings and zero ints, so parse and write
 * treat the same values as absent.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkInfo;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NetworkInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((NetworkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((NetworkInfo) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once and leaves the model's fields unchanged.
     */
    private static void parseJson(NetworkInfo networkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        networkInfo.url = jSONObject.optString(StringDecoder.decrypt(new byte[]{}, 248));
        // The text "null" is cleared so it is treated like an absent value; a real value spelled
        // "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(networkInfo.url)) {
            networkInfo.url = "";
        }
        networkInfo.host = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(networkInfo.host)) {
            networkInfo.host = "";
        }
        // A missing or non-numeric status becomes 0, the same value the writer treats as absent.
        networkInfo.httpCode = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 180));
        networkInfo.errorMsg = jSONObject.optString(StringDecoder.decrypt(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(networkInfo.errorMsg)) {
            networkInfo.errorMsg = "";
        }
        networkInfo.errorCode = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 47));
    }

    private static JSONObject toJson(NetworkInfo networkInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = networkInfo.url;
        // Both null and "" are skipped, so a cleared string field adds no key.
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 35), networkInfo.url);
        }
        String str2 = networkInfo.host;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 63), networkInfo.host);
        }
        // Example: an httpCode of 200 is written, while 0 is omitted and reads back as 0.
        if (networkInfo.httpCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 4), networkInfo.httpCode);
        }
        String str3 = networkInfo.errorMsg;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 122), networkInfo.errorMsg);
        }
        if (networkInfo.errorCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 210), networkInfo.errorCode);
        }
        return jSONObject;
    }
}
