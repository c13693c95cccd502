/*
 * Converts a PhotoInfo between model and JSON: one string field plus two nested models, BaseInfo
 * and VideoInfo, each of which parses itself through its own parseJson and is written back through
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PhotoInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        PhotoInfo m = (PhotoInfo) model;
        if (jsonObject == null) return;
        m.mOriginJString = jsonObject.optString(StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(m.mOriginJString))
            m.mOriginJString = "";
        // Fresh nested objects are created on every parse, even when the nested JSON is absent, in
        // which case optJSONObject hands null to their parseJson.
        m.baseInfo = new PhotoInfo.BaseInfo();
        m.baseInfo.parseJson(jsonObject.optJSONObject(Decryptor.decrypt2(new byte[]{}, 6)));
        m.videoInfo = new PhotoInfo.VideoInfo();
        m.videoInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 195)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        PhotoInfo m = (PhotoInfo) model;
        if (json == null) json = new JSONObject();
        if (m.mOriginJString != null && !m.mOriginJString.equals(""))
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), m.mOriginJString);
        // Unlike the string field, the nested models are passed to putModel without a null check
        // here.
        JsonUtils.putModel(json, Decryptor.decrypt2(new byte[]{}, 82), m.baseInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 172), m.videoInfo);
        return json;
    }
}
