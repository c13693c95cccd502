/*
 * Converts a PageEventBuilder's status, url, openUrl, label, subtitle, kind and sourceType to and
 * from a JSONObject. parseJson and toJson cast the generic model and delegate to a private static
 * fill or build helper. The helpers read or write one decoded key per field. Strings and ints are
 * treated the same way as in the other converters here: missing values become "" or 0, and default
 * values are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.pageevent.PageEventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialStatusParser implements JsonConverter {
    /**
     * The cast throws ClassCastException if the model is of another type, and the fields are set
     * directly on it.
     */
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((PageEventBuilder) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((PageEventBuilder) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves the builder unchanged.
     */
    private static void fillFromJson(PageEventBuilder pageEventBuilder, final JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, so the value is indistinguishable from an
        // explicit zero.
        pageEventBuilder.status = json.optInt(Decryptor.decrypt(new byte[0], 159));
        pageEventBuilder.url = json.optString(Decryptor.decrypt(new byte[0], 11));
        // optString renders a JSON null value as the text "null". Resetting it to "" keeps a JSON
        // null from being stored as that literal text.
        if (JSONObject.NULL.toString().equals(pageEventBuilder.url)) {
            pageEventBuilder.url = "";
        }
        pageEventBuilder.openUrl = json.optString(Decryptor.decrypt(new byte[0], 2));
        if (JSONObject.NULL.toString().equals(pageEventBuilder.openUrl)) {
            pageEventBuilder.openUrl = "";
        }
        pageEventBuilder.label = json.optString(StringDecoder.decode(new byte[0], 99));
        if (JSONObject.NULL.toString().equals(pageEventBuilder.label)) {
            pageEventBuilder.label = "";
        }
        pageEventBuilder.subtitle = json.optString(StringDecoder.decode(new byte[0], 101));
        if (JSONObject.NULL.toString().equals(pageEventBuilder.subtitle)) {
            pageEventBuilder.subtitle = "";
        }
        pageEventBuilder.kind = json.optInt(Decryptor.decrypt(new byte[0], 68));
        pageEventBuilder.sourceType = json.optInt(Decryptor.decrypt(new byte[0], 54));
    }

    /**
     * The caller's json is reused when given, so the returned object may hold other keys. Only a
     * null argument creates a fresh JSONObject.
     */
    private static JSONObject buildJson(PageEventBuilder pageEventBuilder, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Each field is written only if it differs from its default. A status of 0 or an empty url
        // produces no key at all.
        if (pageEventBuilder.status != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 72), pageEventBuilder.status);
        }
        if (!(pageEventBuilder.url == null || pageEventBuilder.url.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 188), pageEventBuilder.url);
        }
        if (!(pageEventBuilder.openUrl == null || pageEventBuilder.openUrl.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 189), pageEventBuilder.openUrl);
        }
        if (!(pageEventBuilder.label == null || pageEventBuilder.label.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 34), pageEventBuilder.label);
        }
        if (!(pageEventBuilder.subtitle == null || pageEventBuilder.subtitle.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 163), pageEventBuilder.subtitle);
        }
        if (pageEventBuilder.kind != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 67), pageEventBuilder.kind);
        }
        if (pageEventBuilder.sourceType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 98), pageEventBuilder.sourceType);
        }
        return result;
    }
}
