package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the templateList of an AdMatrixInfo.Styles, each element being a MatrixTemplate
 * that parses itself. Reading always rebuilds the list from the JSON array, and writing passes the
 * whole list to JsonUtils.putValue.
 */
public final class StylesParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not Styles makes this cast throw ClassCastException.
        readFields((AdMatrixInfo.Styles) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.Styles) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null source keeps the current templateList, which may still be null if never read.
            return;
        }
        // The list is replaced before reading, so a missing array yields an empty list and earlier
        // templates are discarded.
        styles.templateList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 31));
        if (optJSONArray != null) {
            // Every array slot becomes a MatrixTemplate, even when optJSONObject returns null for
            // a non-object entry, e.g. two slots always give two templates.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written without an emptiness check.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 156), styles.templateList);
        return jSONObject;
    }
}
