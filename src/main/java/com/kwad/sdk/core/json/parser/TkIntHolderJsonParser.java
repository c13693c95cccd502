/*
 * Reads and writes the single integer statusCode of a TKPlayCardStatus through a JSON object, with
 * the key name produced at run time by a decoding call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TKPlayCardStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TkIntHolderJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((TKPlayCardStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TKPlayCardStatus) jsonModel, jsonObject);
    }

    private static void fromJson(TKPlayCardStatus tKPlayCardStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value sets statusCode to 0 and overwrites any earlier value.
        tKPlayCardStatus.statusCode = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 19));
    }

    private static JSONObject toJson(TKPlayCardStatus tKPlayCardStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status code of 0 is not written, so the returned object may carry no key from this
        // model at all.
        if (tKPlayCardStatus.statusCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 216), tKPlayCardStatus.statusCode);
        }
        return jsonObject;
    }
}
