/*
 * Copies the request tag and type values between a RequestParams model and a JSONObject. The
 * generic overrides cast to RequestParams and call the typed static helpers. Reading maps an
 * absent string key to "" and an absent int key to 0. Writing leaves out exactly those default
 * values, so only fields that were set show up in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestParams;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class RequestParamsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((RequestParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RequestParams) jsonModel, jSONObject);
    }

    private static void parseJson(RequestParams requestParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        requestParams.primaryTag = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 233));
        // A tag whose text equals JSONObject.NULL's text is reset to empty, matching how the
        // writer treats an empty tag.
        if (JSONObject.NULL.toString().equals(requestParams.primaryTag)) {
            requestParams.primaryTag = "";
        }
        requestParams.secondaryTag = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(requestParams.secondaryTag)) {
            requestParams.secondaryTag = "";
        }
        // optInt gives 0 for a missing key, so an unset type reads as 0.
        requestParams.primaryType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 69));
        requestParams.secondaryType = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 255));
    }

    private static JSONObject toJson(RequestParams requestParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = requestParams.primaryTag;
        // The null check comes before equals, so a tag never assigned causes no
        // NullPointerException and is simply skipped.
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 60), requestParams.primaryTag);
        }
        String str2 = requestParams.secondaryTag;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 110), requestParams.secondaryTag);
        }
        // Example: a primaryType of 3 is written, while 0 is left out because it is the value read
        // back for a missing key.
        if (requestParams.primaryType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 104), requestParams.primaryType);
        }
        if (requestParams.secondaryType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 173), requestParams.secondaryType);
        }
        return jSONObject;
    }
}
