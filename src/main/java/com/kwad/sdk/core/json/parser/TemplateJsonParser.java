/*
 * Carries the templateId string of a TachikomaTemplateState between the model and JSON; parseJson
 * and toJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TemplateJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel templateState, JSONObject templateStateJSONObject) {
        parseTemplate((TachikomaTemplateState)templateState, templateStateJSONObject);
    }

    private static void parseTemplate(TachikomaTemplateState templateState, JSONObject templateStateObject) {
        if (templateStateObject == null) {
            return;
        }
        templateState.templateId = templateStateObject.optString(StringDecoder.decode(new byte[]{}, 111));
        // optString returns "" for a missing key and "null" for JSON null; mapping "null" to ""
        // means templateId is never null after parsing a non-null object.
        if (JSONObject.NULL.toString().equals(templateState.templateId)) {
            templateState.templateId = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel templateState, JSONObject templateStateJSONObject) {
        return toJsonTemplate((TachikomaTemplateState)templateState, templateStateJSONObject);
    }

    private static JSONObject toJsonTemplate(TachikomaTemplateState templateState, JSONObject templateStateObject) {
        if (templateStateObject == null) {
            templateStateObject = new JSONObject();
        }
        // Empty and null ids are skipped, so writing into a caller-supplied object never
        // overwrites an id it already holds with blank text.
        if (templateState.templateId != null && !templateState.templateId.equals("")) {
            JsonUtils.putValue(templateStateObject, Decryptor.decrypt(new byte[]{}, 235), templateState.templateId);
        }
        return templateStateObject;
    }
}
