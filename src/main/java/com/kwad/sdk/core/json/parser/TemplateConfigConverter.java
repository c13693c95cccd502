/*
 * Converts a template config made of three text fields (URL, version, checksum) to and from JSON.
 * Parsing maps missing keys and JSON nulls to empty strings. Writing skips any field that is null
 * or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TemplateConfigConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TemplateConfig) jsonModel, jSONObject);
    }

    private static void parseFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString yields "" for a missing key and "null" for a JSON null; the check below
            // clears the latter.
            templateConfig.h5Url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 142));
            if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
                templateConfig.h5Url = "";
            }
            templateConfig.h5Version = jSONObject.optString(StringDecoder.decode(new byte[]{}, 47));
            if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
                templateConfig.h5Version = "";
            }
            // The checksum is stored exactly as read, with no validation of its format or length.
            templateConfig.h5Checksum = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 7));
            if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
                templateConfig.h5Checksum = "";
            }
        }
    }

    private static JSONObject writeFields(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = templateConfig.h5Url;
        // Each field is written only when non-empty, so a config parsed from an empty object
        // writes back as an empty object.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 152), templateConfig.h5Url);
        }
        String str2 = templateConfig.h5Version;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 33), templateConfig.h5Version);
        }
        String str3 = templateConfig.h5Checksum;
        // Same null-or-empty guard as the URL and version.
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 21), templateConfig.h5Checksum);
        }
        return jSONObject;
    }
}
