/*
 * Serializes the long pageId and endPageId of an AdMatrixInfo.ComponentParam and reads them back
 * from JSON. Both interface methods cast the model and forward it to a static helper. Keys are
 * produced by Decryptor.decrypt2 when reading and by StringDecoder.decode when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ComponentParamJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((AdMatrixInfo.ComponentParam) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((AdMatrixInfo.ComponentParam) paramJsonModel, paramJSONObject);
    }

    /**
     * Ignores a null object. Otherwise both ids are set from optLong, which yields 0 when a key is
     * absent or not numeric.
     */
    private static void parseFields(AdMatrixInfo.ComponentParam paramComponentParam, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramComponentParam.pageId = paramJSONObject.optLong(Decryptor.decrypt2(new byte[0], 74));
        paramComponentParam.endPageId = paramJSONObject.optLong(Decryptor.decrypt2(new byte[0], 134));
    }

    /**
     * Adds an id only when it is not 0L, so a pageId of 7 with an endPageId of 0 puts one entry in
     * the returned object.
     */
    private static JSONObject buildJson(AdMatrixInfo.ComponentParam paramComponentParam, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if (paramComponentParam.pageId != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 217), paramComponentParam.pageId);
        }
        if (paramComponentParam.endPageId != 0L) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 96), paramComponentParam.endPageId);
        }
        return paramJSONObject;
    }
}
