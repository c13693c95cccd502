/*
 * Converts a VideoAdInfo model to and from a JSONObject through the JsonConverter interface.
 * parseJson and toJson only cast the model and pass it to two static helpers, which share no
 * state. Each key name is computed at call time by StringDecoder.decode or Decryptor.decrypt2
 * rather than written as a literal. Reading falls back to org.json defaults when a key is absent.
 * Writing leaves out any field still at zero or the empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.model.VideoAdInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdVideoInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any JsonModel other than a VideoAdInfo is passed
        // in.
        parseAdVideoInfo((VideoAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdVideoInfoJson((VideoAdInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves every field of videoAdInfo untouched. Otherwise every field is
     * overwritten: absent numeric keys become 0, and absent string keys become the empty string.
     */
    private static void parseAdVideoInfo(VideoAdInfo videoAdInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            videoAdInfo.startTime = jSONObject.optLong(Decryptor.decrypt2(new byte[0], 19));
            videoAdInfo.endTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 97));
            videoAdInfo.watchDuration = jSONObject.optLong(StringDecoder.decode(new byte[0], 179));
            videoAdInfo.videoDuration = jSONObject.optLong(Decryptor.decrypt2(new byte[0], 26));
            videoAdInfo.playCount = jSONObject.optInt(StringDecoder.decode(new byte[0], 86));
            videoAdInfo.videoUrl = jSONObject.optString(Decryptor.decrypt2(new byte[0], 157));
            // optString returns the text "null" when a key holds JSON null, and this maps it back
            // to the empty string. A string value that really is the word null is cleared the same
            // way.
            if (JSONObject.NULL.toString().equals(videoAdInfo.videoUrl)) {
                videoAdInfo.videoUrl = "";
            }
            videoAdInfo.llsid = jSONObject.optLong(StringDecoder.decode(new byte[0], 165));
            videoAdInfo.creativeId = jSONObject.optLong(Decryptor.decrypt2(new byte[0], 155));
            videoAdInfo.extraId = jSONObject.optLong(Decryptor.decrypt2(new byte[0], 171));
            videoAdInfo.extraInfo = jSONObject.optString(Decryptor.decrypt2(new byte[0], 71));
            if (JSONObject.NULL.toString().equals(videoAdInfo.extraInfo)) {
                videoAdInfo.extraInfo = "";
            }
            videoAdInfo.adStyle = jSONObject.optInt(Decryptor.decrypt2(new byte[0], 198));
            videoAdInfo.extraType = jSONObject.optInt(StringDecoder.decode(new byte[0], 38));
        }
    }

    /**
     * When a JSONObject is given, keys are added to it and that same object is returned, so its
     * other keys are kept. A new object is created only when the argument is null.
     */
    private static JSONObject buildAdVideoInfoJson(VideoAdInfo videoAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = videoAdInfo.startTime;
        // Zero is treated as unset. A startTime of 0 adds no key, and the same skip-if-default
        // rule guards every field below.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 238), j);
        }
        long j2 = videoAdInfo.endTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 57), j2);
        }
        long j3 = videoAdInfo.watchDuration;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 127), j3);
        }
        long j4 = videoAdInfo.videoDuration;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 127), j4);
        }
        int i = videoAdInfo.playCount;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 42), i);
        }
        String str = videoAdInfo.videoUrl;
        // Both a null and an empty videoUrl are left out, so neither writes a key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 201), videoAdInfo.videoUrl);
        }
        long j5 = videoAdInfo.llsid;
        if (j5 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 22), j5);
        }
        long j6 = videoAdInfo.creativeId;
        if (j6 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 139), j6);
        }
        long j7 = videoAdInfo.extraId;
        if (j7 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 146), j7);
        }
        String str2 = videoAdInfo.extraInfo;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 115), videoAdInfo.extraInfo);
        }
        int i2 = videoAdInfo.adStyle;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 164), i2);
        }
        int i3 = videoAdInfo.extraType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 110), i3);
        }
        // Returns the same object the keys were written into, either the caller's or the newly
        // created one.
        return jSONObject;
    }
}
