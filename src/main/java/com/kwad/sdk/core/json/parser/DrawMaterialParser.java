/*
 * Maps eleven fields of a DrawMaterialInfo, two strings, six ints and three longs, between a
 * JSONObject and the model. The JsonConverter methods cast the generic model and hand it to
 * private static helpers. Parsing assigns every field from its key, with absent values defaulting
 * to zero or an empty string. Serializing emits only the fields that differ from those defaults,
 * so defaults are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawMaterialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DrawMaterialParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((DrawMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((DrawMaterialInfo) jsonModel, json);
    }

    /**
     * Each field is overwritten on every call with a non-null object, so values from an earlier
     * parse do not survive a key that is now missing.
     */
    private static void parseJson(DrawMaterialInfo drawMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, for
        // example a non-numeric string.
        drawMaterialInfo.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 13));
        drawMaterialInfo.methodName = json.optString(StringDecoder.decode(new byte[]{}, 195));
        // An explicit JSON null comes back from optString as the text null and is replaced by an
        // empty string.
        if (JSONObject.NULL.toString().equals(drawMaterialInfo.methodName)) {
            drawMaterialInfo.methodName = "";
        }
        drawMaterialInfo.materialType = json.optInt(Decryptor.decrypt2(new byte[]{}, 207));
        drawMaterialInfo.materialUrl = json.optString(Decryptor.decrypt2(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(drawMaterialInfo.materialUrl)) {
            drawMaterialInfo.materialUrl = "";
        }
        drawMaterialInfo.adNum = json.optInt(Decryptor.decrypt2(new byte[]{}, 205));
        // Time values are read with optLong, so values beyond the int range are kept; a missing
        // key gives 0.
        drawMaterialInfo.loadTime = json.optLong(Decryptor.decrypt2(new byte[]{}, 222));
        drawMaterialInfo.renderTime = json.optLong(Decryptor.decrypt2(new byte[]{}, 10));
        drawMaterialInfo.extraTime = json.optLong(StringDecoder.decode(new byte[]{}, 100));
        drawMaterialInfo.renderType = json.optInt(Decryptor.decrypt2(new byte[]{}, 212));
        drawMaterialInfo.extraType = json.optInt(StringDecoder.decode(new byte[]{}, 114));
        drawMaterialInfo.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 160));
    }

    private static JSONObject toJson(DrawMaterialInfo drawMaterialInfo, JSONObject json) {
        // Writes into the caller's object if one is passed, otherwise into a new one, and returns
        // it.
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero marks an unset number and is skipped, so a genuine value of 0 is also left out of
        // the output.
        if (drawMaterialInfo.status != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 100), drawMaterialInfo.status);
        }
        String methodName = drawMaterialInfo.methodName;
        // Null and empty strings are both skipped; the null check must come first to avoid a
        // NullPointerException on equals.
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 45), drawMaterialInfo.methodName);
        }
        if (drawMaterialInfo.materialType != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 167), drawMaterialInfo.materialType);
        }
        String materialUrl = drawMaterialInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 69), drawMaterialInfo.materialUrl);
        }
        if (drawMaterialInfo.adNum != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 72), drawMaterialInfo.adNum);
        }
        if (drawMaterialInfo.loadTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 1), drawMaterialInfo.loadTime);
        }
        if (drawMaterialInfo.renderTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 5), drawMaterialInfo.renderTime);
        }
        if (drawMaterialInfo.extraTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 171), drawMaterialInfo.extraTime);
        }
        if (drawMaterialInfo.renderType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 193), drawMaterialInfo.renderType);
        }
        if (drawMaterialInfo.extraType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 117), drawMaterialInfo.extraType);
        }
        if (drawMaterialInfo.adStyle != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 249), drawMaterialInfo.adStyle);
        }
        return result;
    }
}
