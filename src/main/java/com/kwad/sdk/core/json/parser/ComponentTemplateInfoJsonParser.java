/*
 * Handles a single long field, pageId, of an AdMatrixInfo.ComponentTemplateInfo when it moves to
 * and from JSON. The model is cast and handed to static helpers, and both keys are produced
 * through Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ComponentTemplateInfoJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((AdMatrixInfo.ComponentTemplateInfo) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((AdMatrixInfo.ComponentTemplateInfo) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object leaves pageId as it was. Otherwise pageId takes the optLong result, which is 0
     * for a missing or non-numeric key.
     */
    private static void parseFields(AdMatrixInfo.ComponentTemplateInfo paramComponentTemplateInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramComponentTemplateInfo.pageId = paramJSONObject.optLong(Decryptor.decrypt2(new byte[0], 46));
    }

    /**
     * Returns the given object, or a new one when none is passed, and adds pageId only when it
     * differs from 0L.
     */
    private static JSONObject buildJson(AdMatrixInfo.ComponentTemplateInfo paramComponentTemplateInfo, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if (paramComponentTemplateInfo.pageId != 0L) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 254), paramComponentTemplateInfo.pageId);
        }
        return paramJSONObject;
    }
}
