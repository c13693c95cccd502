/*
 * Converts an AdInfo.AdShowVideoH5Info to and from a JSONObject; the JsonConverter methods cast
 * the model and call private static helpers. Reading fills one int and three booleans with optInt
 * and optBoolean, so a missing key yields 0 or false. Writing emits each field only when it
 * differs from that default, then returns the supplied object or a new one. Keys come from
 * StringDecoder.decode and Decryptor.decrypt2 at each call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Reads {@link AdInfo.AdShowVideoH5Info} from JSON and writes it back.
 */
public final class AdShowVideoH5InfoParser implements JsonConverter {
    /**
     * Null input leaves the model unchanged; a present object overwrites all four fields,
     * resetting any whose key is missing.
     */
    private static void parseVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adShowVideoH5Info.showPageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 188));
        // optBoolean also accepts the strings "true" and "false"; other non-boolean values read as
        // false.
        adShowVideoH5Info.videoAutoLoopAtH5 = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 89));
        adShowVideoH5Info.videoMutedAtH5 = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 240));
        adShowVideoH5Info.videoClickAtH5 = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 205));
    }

    private static JSONObject videoH5InfoToJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only non-zero ints and true flags are written. A model left at all defaults yields an
        // empty new object, or leaves a supplied one as it was.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 122), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 240), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 142), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), adShowVideoH5Info.videoClickAtH5);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseVideoH5Info((AdInfo.AdShowVideoH5Info) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return videoH5InfoToJson((AdInfo.AdShowVideoH5Info) model, jSONObject);
    }
}
