/*
 * Reads and writes a base matrix template's template id and render type as JSON. The interface
 * methods cast to AdMatrixInfo.BaseMatrixTemplate and pass it to static helpers, and key names
 * come from decoder calls made on each invocation.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMatrixTemplateJson((AdMatrixInfo.BaseMatrixTemplate) jsonModel, json);
    }

    private static void fillMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate matrixTemplate, JSONObject json) {
        if (json != null) {
            matrixTemplate.templateId = json.optString(StringDecoder.decode(new byte[]{},85));
            // optString returns the text of JSONObject.NULL for a JSON null, so that text is reset
            // to an empty string, keeping templateId non-null after parsing.
            if (JSONObject.NULL.toString().equals(matrixTemplate.templateId)) {
                matrixTemplate.templateId = "";
            }
            matrixTemplate.renderType = json.optInt(Decryptor.decrypt(new byte[]{},180));
        }
    }

    private static JSONObject buildMatrixTemplateJson(AdMatrixInfo.BaseMatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty id and a renderType of 0 are left out, matching the defaults that
        // parsing produces for absent keys.
        String str = matrixTemplate.templateId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},41), matrixTemplate.templateId);
        }
        if (matrixTemplate.renderType != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},76), matrixTemplate.renderType);
        }
        return json;
    }
}
