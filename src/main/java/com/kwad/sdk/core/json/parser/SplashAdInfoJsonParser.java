/*
 * Converts a StatusInfo.SplashAdInfo, a daily show count plus a nested SplashStyleControl model,
 * to and from a JSONObject via cast-and-delegate JsonConverter methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.shield.text.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    private static void parseJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashAdInfo.dailyShowCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 66));
        // A fresh SplashStyleControl is created on every parse and fills itself from the nested
        // object, which optJSONObject returns as null when the key is absent.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 127)));
    }

    private static JSONObject toJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A count of 0 is omitted, matching the 0 that optInt gives for a missing key, while the
        // nested model is always handed to putModel.
        if (splashAdInfo.dailyShowCount != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 209), splashAdInfo.dailyShowCount);
        }
        com.kwad.sdk.utils.JsonHelper.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 146), splashAdInfo.splashStyleControl);
        return jSONObject;
    }
}
