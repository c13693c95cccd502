/*
 * Converts a StreamConfig's stream type and three bitrate integers to and from a JSONObject. The
 * JsonConverter entry points cast the model and delegate to static helpers that handle one decoded
 * key per field. Reading sets each field to 0 when its key is absent. Writing leaves out every
 * field that is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.StreamRequest.StreamConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class StreamConfigParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        fillFromJson((StreamConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {

        return buildJson((StreamConfig) jsonModel, json);
    }

    private static void fillFromJson(StreamConfig streamConfig, final JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt falls back to 0 on its own, so a json with only some keys still sets all
        // four fields, and the missing ones become 0.
        streamConfig.streamType = json.optInt(StringDecoder.decode(new byte[0], 142));
        streamConfig.bitrateLow = json.optInt(StringDecoder.decode(new byte[0], 99));
        streamConfig.bitrateMid = json.optInt(StringDecoder.decode(new byte[0], 166));
        streamConfig.bitrateHigh = json.optInt(StringDecoder.decode(new byte[0], 215));
    }

    private static JSONObject buildJson(StreamConfig streamConfig, final JSONObject json) {
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // Each field is checked separately. For example, streamType 2, bitrateLow 0, bitrateMid
        // 800 and bitrateHigh 0 write only two keys.
        if (streamConfig.streamType != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 127), streamConfig.streamType);
        }
        if (streamConfig.bitrateLow != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 154), streamConfig.bitrateLow);
        }
        if (streamConfig.bitrateMid != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 133), streamConfig.bitrateMid);
        }
        if (streamConfig.bitrateHigh != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt(new byte[0], 89), streamConfig.bitrateHigh);
        }
        return result;
    }
}
