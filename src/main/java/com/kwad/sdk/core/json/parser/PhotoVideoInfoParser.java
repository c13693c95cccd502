/*
 * Converts a PhotoInfo.VideoInfo to and from a JSONObject through the JsonConverter interface. The
 * public methods cast and hand the work to two static helpers that share no state. String and
 * integer fields follow the usual rule: they are read with org.json defaults and written only when
 * non-default. The four ratio fields differ. Two of them read with a fallback parsed from a
 * computed string, and two are written unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PhotoVideoInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for any model other than PhotoInfo.VideoInfo.
        parseVideoInfo((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoInfoJson((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves videoInfo unchanged. Otherwise every field is replaced, with
     * missing keys giving 0, the empty string or the fallback values below.
     */
    private static void parseVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            videoInfo.videoUrl = jSONObject.optString(Decryptor.decrypt2(new byte[0], 35));
            // optString yields "null" for a key holding JSON null. That text is replaced with the
            // empty string here, and the same is done for manifest and firstFrame.
            if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
                videoInfo.videoUrl = "";
            }
            videoInfo.manifest = jSONObject.optString(StringDecoder.decode(new byte[0], 65));
            if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
                videoInfo.manifest = "";
            }
            videoInfo.firstFrame = jSONObject.optString(StringDecoder.decode(new byte[0], 145));
            if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
                videoInfo.firstFrame = "";
            }
            videoInfo.duration = jSONObject.optLong(StringDecoder.decode(new byte[0], 237));
            videoInfo.size = jSONObject.optInt(StringDecoder.decode(new byte[0], 38));
            videoInfo.width = jSONObject.optInt(Decryptor.decrypt2(new byte[0], 125));
            videoInfo.height = jSONObject.optInt(Decryptor.decrypt2(new byte[0], 25));
            // optDouble with no fallback returns NaN for a missing or non-numeric key, so
            // leftRatio and topRatio can become NaN rather than 0.
            videoInfo.leftRatio = jSONObject.optDouble(StringDecoder.decode(new byte[0], 129));
            videoInfo.topRatio = jSONObject.optDouble(Decryptor.decrypt2(new byte[0], 42));
            // Here the fallback is a Double built from a computed string on each call. new
            // Double(String) throws NumberFormatException if that string is not a number.
            videoInfo.widthRatio = jSONObject.optDouble(StringDecoder.decode(new byte[0], 106), new Double(Decryptor.decrypt2(new byte[0], 64)).doubleValue());
            videoInfo.heightRatio = jSONObject.optDouble(StringDecoder.decode(new byte[0], 254), new Double(StringDecoder.decode(new byte[0], 232)).doubleValue());
        }
    }

    /**
     * Adds keys to the caller's object when one is given, and creates a new one only for null.
     */
    private static JSONObject buildVideoInfoJson(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = videoInfo.videoUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 113), videoInfo.videoUrl);
        }
        String str2 = videoInfo.manifest;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 89), videoInfo.manifest);
        }
        String str3 = videoInfo.firstFrame;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 248), videoInfo.firstFrame);
        }
        long j = videoInfo.duration;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 136), j);
        }
        int i = videoInfo.size;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 126), i);
        }
        int i2 = videoInfo.width;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 15), i2);
        }
        int i3 = videoInfo.height;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 74), i3);
        }
        double d = videoInfo.leftRatio;
        // The test is true for NaN, since NaN != 0.0 holds. So a NaN leftRatio read from missing
        // input is passed on to putValue rather than skipped.
        if (d != 0.0d) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 19), d);
        }
        double d2 = videoInfo.topRatio;
        if (d2 != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 201), d2);
        }
        // Unlike every other field, widthRatio and heightRatio are written with no check, so their
        // keys appear even when the value is 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 13), videoInfo.widthRatio);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 246), videoInfo.heightRatio);
        // Returns the filled object, whether passed in or new.
        return jSONObject;
    }
}
