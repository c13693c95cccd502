/*
 * Converts a VideoPlayResult to and from a JSONObject for the JsonConverter interface. The two
 * public methods cast and delegate to static helpers that share no state. Parsing overwrites every
 * field from the JSON, and serializing writes only the fields that differ from 0, null or the
 * empty string. Each key name comes from a StringDecoder.decode or Decryptor.decrypt2 call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.report.model.VideoPlayResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdVideoResultParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a VideoPlayResult.
        parseVideoResult((VideoPlayResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoResultJson((VideoPlayResult) jsonModel, jSONObject);
    }

    /**
     * Does nothing for null input. optInt and optLong return 0 for missing keys, and optString
     * returns the empty string, so a sparse JSON object resets the absent fields.
     */
    private static void parseVideoResult(VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject != null) {
            videoPlayResult.code = jSONObject.optInt(Decryptor.decrypt2(new byte[0], 126));
            videoPlayResult.msg = jSONObject.optString(StringDecoder.decode(new byte[0], 148));
            // A key holding JSON null comes back from optString as the text "null", which is
            // turned into the empty string here. The same happens for videoUrl and extraInfo
            // below.
            if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
                videoPlayResult.msg = "";
            }
            videoPlayResult.videoUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 101));
            if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
                videoPlayResult.videoUrl = "";
            }
            videoPlayResult.llsid = jSONObject.optLong(Decryptor.decrypt2(new byte[0], 223));
            videoPlayResult.creativeId = jSONObject.optLong(Decryptor.decrypt2(new byte[0], 214));
            videoPlayResult.extraId = jSONObject.optLong(StringDecoder.decode(new byte[0], 108));
            videoPlayResult.extraInfo = jSONObject.optString(StringDecoder.decode(new byte[0], 200));
            if (JSONObject.NULL.toString().equals(videoPlayResult.extraInfo)) {
                videoPlayResult.extraInfo = "";
            }
            videoPlayResult.extraType = jSONObject.optInt(StringDecoder.decode(new byte[0], 154));
        }
    }

    /**
     * Mutates and returns the caller's object when it is not null. Otherwise it builds a new one.
     */
    private static JSONObject buildVideoResultJson(VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = videoPlayResult.code;
        // A code of 0 is skipped, so an object built from a result whose code is 0 carries no code
        // key at all.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 76), i);
        }
        String str = videoPlayResult.msg;
        // Null and empty messages are both omitted.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 232), videoPlayResult.msg);
        }
        String str2 = videoPlayResult.videoUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 16), videoPlayResult.videoUrl);
        }
        long j = videoPlayResult.llsid;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 60), j);
        }
        long j2 = videoPlayResult.creativeId;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 104), j2);
        }
        long j3 = videoPlayResult.extraId;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 93), j3);
        }
        String str3 = videoPlayResult.extraInfo;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 238), videoPlayResult.extraInfo);
        }
        int i2 = videoPlayResult.extraType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[0], 58), i2);
        }
        // Returns the filled object, either the caller's or the new one.
        return jSONObject;
    }
}
