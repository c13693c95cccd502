/*
 * Serializes the showLiveStatus and showLiveStyle integers of JsLiveParams. parseJson and toJson
 * cast to JsLiveParams and delegate to the static fill methods. Reading from null JSON keeps the
 * current values, and writing either fills the given object or creates one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.live.JsLiveParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LiveStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsLiveParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return fillToJson((JsLiveParams) jsonModel, jSONObject);
    }

    private static void fillFromJson(JsLiveParams liveParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing or non-numeric keys give 0 through optInt.
        liveParams.showLiveStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 35));
        liveParams.showLiveStyle = jsonObject.optInt(Decryptor.decrypt2(new byte[]{}, 26));
    }

    private static JSONObject fillToJson(JsLiveParams liveParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A value of 0 is treated as unset and left out. Both fields are checked independently, so
        // either one may appear alone.
        if (liveParams.showLiveStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 141), liveParams.showLiveStatus);
        }
        if (liveParams.showLiveStyle != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 160), liveParams.showLiveStyle);
        }
        return jSONObject;
    }
}
