/*
 * Serializes AdTemplateData, an AdTemplate together with two strings, through the same
 * JsonConverter pattern: the public methods cast and delegate, the parser rebuilds the template
 * and reads the strings, and the builder writes them back. A JSON null string becomes "" on read,
 * and "" or null is left out on write, so an absent string and an empty one look the same after a
 * round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.card.AdTemplateData;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdTemplateWebConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseWebData((AdTemplateData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebDataJson((AdTemplateData) jsonModel, json);
    }

    private static void parseWebData(AdTemplateData adTemplateData, JSONObject json) {
        if (json == null) {
            return;
        }
        // When json is non-null the template is always replaced by a new AdTemplate, even if the
        // nested key is absent, in which case its parseJson receives null.
        adTemplateData.adTemplate = new AdTemplate();
        adTemplateData.adTemplate.parseJson(json.optJSONObject(Decryptor.decrypt2(new byte[]{}, 74)));
        adTemplateData.templateSource = json.optString(Decryptor.decrypt2(new byte[]{}, 62));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(adTemplateData.templateSource)) {
            adTemplateData.templateSource = "";
        }
        adTemplateData.extra = json.optString(StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(adTemplateData.extra)) {
            adTemplateData.extra = "";
        }
    }

    /**
     * Reuses the caller's object when one is given; the template is written whatever its value,
     * while each string is added only when it is non-null and non-empty.
     */
    private static JSONObject buildWebDataJson(AdTemplateData adTemplateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 142), adTemplateData.adTemplate);
        String templateSource = adTemplateData.templateSource;
        if (templateSource != null && !templateSource.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), adTemplateData.templateSource);
        }
        String extra = adTemplateData.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 126), adTemplateData.extra);
        }
        return json;
    }
}
