/*
 * Converts JsHandlerStatus.JsResultInfo, an int status plus an error message, to and from a
 * JSONObject. parseJson and toJson cast the generic model and delegate to the static helpers. Keys
 * are computed at call time with StringDecoder.decode or Decryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsHandlerStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class StatusResultParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        // Throws ClassCastException if the model is not a JsResultInfo.
        parseStatus((JsHandlerStatus.JsResultInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return buildStatusJson((JsHandlerStatus.JsResultInfo) jsonModel, jsonObject);
    }

    /**
     * A null source returns early and leaves status and errorMsg as they were.
     */
    private static void parseStatus(JsHandlerStatus.JsResultInfo jsResultInfo, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric.
        jsResultInfo.status = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 64));
        jsResultInfo.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 75));
        // A literal "null" value is stored as an empty string
        if (JSONObject.NULL.toString().equals(jsResultInfo.errorMsg))
        {
            jsResultInfo.errorMsg = "";
        }
    }

    /**
     * Builds into the supplied object when there is one; otherwise into a new JSONObject.
     */
    private static JSONObject buildStatusJson(JsHandlerStatus.JsResultInfo jsResultInfo, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        // A status of 0 is omitted, so it reads back as 0 through optInt's default.
        if (jsResultInfo.status != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 150), jsResultInfo.status);
        }
        String str = jsResultInfo.errorMsg;
        // Null or empty messages are left out; a parsed "null" message, already turned into "", is
        // therefore not written back.
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 32), jsResultInfo.errorMsg);
        }
        return jsonObject;
    }
}
