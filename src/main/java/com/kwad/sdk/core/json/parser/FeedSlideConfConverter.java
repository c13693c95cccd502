/*
 * Converts a FeedSlideConf's two int fields, maxRange and minRange, to and from a JSONObject.
 * parseJson and toJson cast the model and delegate to the private read and write helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class FeedSlideConfConverter
        implements JsonConverter {
    /**
     * A missing key or a non-numeric value reads as 0. A null object leaves both fields untouched.
     */
    private static void readSlideConf(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedSlideConf.maxRange = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 122));
        feedSlideConf.minRange = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 113));
    }

    private static JSONObject writeSlideConf(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A range of 0 is left out. For example, maxRange 0 with minRange 5 produces an object
        // with a single key holding 5.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 0), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 252), feedSlideConf.minRange);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readSlideConf((FeedSlideConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeSlideConf((FeedSlideConf) jsonModel, jSONObject);
    }
}
