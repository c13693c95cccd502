/*
 * Serializes a TachikomaAction's scriptUrl, actionType, actionTimeout and callback to JSON and
 * reads them back. The interface methods cast the model and forward it to static helpers. Keys
 * come from StringDecoder.decode and Decryptor.decrypt2. Parsing replaces the JSON-null text form
 * with "" for the two strings, and writing omits empty strings and zero ints.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaAction;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaActionJsonParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        parseFields((TachikomaAction) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return buildJson((TachikomaAction) paramJsonModel, paramJSONObject);
    }

    /**
     * A null object is ignored. Otherwise all four fields are set, and absent keys give "" for the
     * strings and 0 for the ints.
     */
    private static void parseFields(TachikomaAction paramTachikomaAction, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        // optString yields "null" for a JSON null value, and the check below maps it, and any
        // literal "null" string, to "".
        paramTachikomaAction.scriptUrl = paramJSONObject.optString(StringDecoder.decode(new byte[0], 72));
        if (JSONObject.NULL.toString().equals(paramTachikomaAction.scriptUrl)) {
            paramTachikomaAction.scriptUrl = "";
        }
        // Both ints fall back to 0 on a missing or non-numeric key, so an action with no timeout
        // in the JSON gets an actionTimeout of 0.
        paramTachikomaAction.actionType = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 30));
        paramTachikomaAction.actionTimeout = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 131));
        paramTachikomaAction.callback = paramJSONObject.optString(Decryptor.decrypt2(new byte[0], 117));
        if (JSONObject.NULL.toString().equals(paramTachikomaAction.callback)) {
            paramTachikomaAction.callback = "";
        }
    }

    /**
     * Uses the passed object, or a new one when it is null, and returns it. Strings are added only
     * when non-null and non-empty, and ints only when non-zero.
     */
    private static JSONObject buildJson(TachikomaAction paramTachikomaAction, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        // The null check must precede equals so that a null scriptUrl is skipped without a
        // NullPointerException.
        if ((paramTachikomaAction.scriptUrl != null) && (!paramTachikomaAction.scriptUrl.equals(""))) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 131), paramTachikomaAction.scriptUrl);
        }
        if (paramTachikomaAction.actionType != 0) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 62), paramTachikomaAction.actionType);
        }
        if (paramTachikomaAction.actionTimeout != 0) {
            JsonUtils.putValue(paramJSONObject, Decryptor.decrypt2(new byte[0], 90), paramTachikomaAction.actionTimeout);
        }
        if ((paramTachikomaAction.callback != null) && (!paramTachikomaAction.callback.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 72), paramTachikomaAction.callback);
        }
        return paramJSONObject;
    }
}
