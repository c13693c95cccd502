/*
 * Maps the single int status field of VideoPlayHandler.PlayStatusParams between a model and a
 * JSONObject: parseJson reads into the model, and toJson writes out of it, with each JSON key
 * produced by a runtime decoding call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.VideoPlayHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Converts VideoPlayHandler.PlayStatusParams to and from JSON.
 */
public final class AdOrderConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        VideoPlayHandler.PlayStatusParams m =
                (VideoPlayHandler.PlayStatusParams) model;
        // A null object leaves the model unchanged, but the cast above runs first, so a model of
        // another type throws ClassCastException even then.
        if (jsonObject == null) return;
        m.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 165));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        VideoPlayHandler.PlayStatusParams m =
                (VideoPlayHandler.PlayStatusParams) model;
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 writes no key, which matches the 0 that optInt returns for a missing key
        // when the output is parsed again.
        if (m.status != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 20), m.status);
        }
        return json;
    }

}
