/*
 * Maps an action bar info model to and from a JSON object holding three long timing fields.
 * parseJson and toJson cast the generic model to AdStyleInfo.PlayDetailInfo.ActionBarInfo and hand
 * it to the two static helpers, so any other JsonModel type throws ClassCastException. Each key
 * name is computed on every call by StringDecoder.decode or Decryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ActionBarInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildActionBarInfoJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, json);
    }

    private static void fillActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        // A null object leaves every field unchanged; otherwise optLong yields 0 for a missing or
        // non-numeric key.
        if (json != null) {
            actionBarInfo.translateBtnShowTime = json.optLong(StringDecoder.decode(new byte[]{},23));
            actionBarInfo.lightBtnShowTime = json.optLong(StringDecoder.decode(new byte[]{},198));
            actionBarInfo.cardShowTime = json.optLong(Decryptor.decrypt(new byte[]{},188));
        }
    }

    private static JSONObject buildActionBarInfoJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are left out, which round-trips because parsing a missing key gives 0 again;
        // for example cardShowTime 0 writes no key and reads back as 0.
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},241), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},139), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},218), actionBarInfo.cardShowTime);
        }
        return json;
    }
}
