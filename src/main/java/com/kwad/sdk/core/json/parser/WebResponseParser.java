/*
 * Converts a cached web resource entry to and from JSON: status, content encoding, MIME type, URL
 * and a nested extra record. The flat fields follow the usual rule of reading defaults for missing
 * keys and writing only non-default values. The nested record is handled by its own model: the
 * reader creates a ResourceExtra and lets it parse the sub-object, and the writer hands it to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.preload.model.ResourceEntry;
import com.kwad.sdk.core.webview.preload.model.ResourceExtra;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link ResourceEntry} as JSON, including its nested extra data. */
public final class WebResponseParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a ResourceEntry.
        parseFromJson((ResourceEntry) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ResourceEntry) jsonModel, jSONObject);
    }

    private static void parseFromJson(ResourceEntry resourceEntry, JSONObject jSONObject) {
        // A null object returns before any field is set, so the existing extra record is also
        // kept.
        if (jSONObject == null) {
            return;
        }
        // A missing status reads as 0, the same value the writer omits.
        resourceEntry.status = jSONObject.optInt(Decryptor.decrypt2(new byte[] {}, 181));
        resourceEntry.contentEncoding =
                jSONObject.optString(Decryptor.decrypt2(new byte[] {}, 226));
        // A JSON null, which optString yields as "null", becomes empty here, as it does for the
        // MIME type and URL below.
        if (JSONObject.NULL.toString().equals(resourceEntry.contentEncoding)) {
            resourceEntry.contentEncoding = "";
        }
        resourceEntry.mimeType = jSONObject.optString(Decryptor.decrypt2(new byte[] {}, 196));
        if (JSONObject.NULL.toString().equals(resourceEntry.mimeType)) {
            resourceEntry.mimeType = "";
        }
        resourceEntry.url = jSONObject.optString(Decryptor.decrypt2(new byte[] {}, 6));
        if (JSONObject.NULL.toString().equals(resourceEntry.url)) {
            resourceEntry.url = "";
        }
        // A new ResourceExtra replaces any earlier one on every parse, even if the sub-object is
        // absent. optJSONObject gives null when the key is missing or holds something other than
        // an object, and ResourceExtra.parseJson receives that null.
        resourceEntry.extra = new ResourceExtra();
        resourceEntry.extra.parseJson(
                jSONObject.optJSONObject(Decryptor.decrypt2(new byte[] {}, 226)));
    }

    private static JSONObject buildJson(ResourceEntry resourceEntry, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Callers may pass null to get a new object, or an existing one to have these keys
            // added to it.
            jSONObject = new JSONObject();
        }
        // A status of 0 is left out, matching the reader's default.
        if (resourceEntry.status != 0) {
            JsonUtils.putValue(
                    jSONObject, Decryptor.decrypt2(new byte[] {}, 69), resourceEntry.status);
        }
        if (resourceEntry.contentEncoding != null && !resourceEntry.contentEncoding.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 38),
                    resourceEntry.contentEncoding);
        }
        if (resourceEntry.mimeType != null && !resourceEntry.mimeType.equals("")) {
            JsonUtils.putValue(
                    jSONObject, Decryptor.decrypt2(new byte[] {}, 169), resourceEntry.mimeType);
        }
        if (resourceEntry.url != null && !resourceEntry.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[] {}, 174), resourceEntry.url);
        }
        // Unlike the flat fields, the nested record is handed over without a null or empty check,
        // so any such handling is left to JsonUtils.putModel.
        JsonUtils.putModel(
                jSONObject, StringDecoder.decode(new byte[] {}, 187), resourceEntry.extra);
        return jSONObject;
    }
}
