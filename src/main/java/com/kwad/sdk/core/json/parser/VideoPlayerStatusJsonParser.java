/*
 * Maps a VideoPlayerStatus to and from JSON through its two int fields, type and behavior, cast
 * from the JsonModel passed in. The type is written only when nonzero, while the behavior is
 * always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.stringenc.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseFields((VideoPlayerStatus) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((VideoPlayerStatus) jsonModel, object);
    }

    private static void parseFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(Decryptor.decrypt2(new byte[]{}, 109));
        // The fallback Integer is built from a decoded string and unboxed to the int default. It
        // is evaluated on every call, even when the key is present, and new Integer(String) throws
        // NumberFormatException for non-numeric text.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringDecoder.decode(new byte[]{}, 81),
                new Integer(Decryptor.decrypt2(new byte[]{}, 254)));
    }

    private static JSONObject writeFields(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 89),
                    videoPlayerStatus.mVideoPlayerType);
        }
        // There is no zero check here, so a behavior of 0 still appears in the output, unlike the
        // type field.
        JsonUtils.putValue(json, Decryptor.decrypt2(
                new byte[]{}, 171), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }
}
