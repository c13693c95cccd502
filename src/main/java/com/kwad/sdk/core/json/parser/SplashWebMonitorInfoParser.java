package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * Serialises a SplashWebMonitorInfo's event, status, url, scene id, duration and time type to and
 * from a JSONObject. The interface methods cast and delegate to readFields and writeFields.
 * Reading fills every field with a default when its key is absent: "" for strings, 0 for the
 * numbers. Writing skips each field still at that default, so a round trip of a sparse object
 * stays sparse.
 */
public final class SplashWebMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model of any other type makes this cast throw ClassCastException.
        readFields((SplashWebMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SplashWebMonitorInfo) jsonModel, jSONObject);
    }

    private static void readFields(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        // A null source leaves all six fields unchanged.
        if (jSONObject == null) {
            return;
        }
        splashWebMonitorInfo.event = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, so 0
        // doubles as "not present".
        splashWebMonitorInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 167));
        splashWebMonitorInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        // durationMs is read as a long, so values beyond int range survive.
        splashWebMonitorInfo.durationMs = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 87));
        // timeType, like status, falls back to 0 when absent.
        splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 32));
    }

    private static JSONObject writeFields(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Without a target a new object is built; otherwise fields are added to the caller's
            // object and it is returned.
            jSONObject = new JSONObject();
        }
        if (splashWebMonitorInfo.event != null && !splashWebMonitorInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 14), splashWebMonitorInfo.event);
        }
        // Zero is treated as unset, so a genuine status of 0 is not written. Reading the result
        // back still gives 0, because optInt supplies it.
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 113), splashWebMonitorInfo.status);
        }
        if (splashWebMonitorInfo.url != null && !splashWebMonitorInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), splashWebMonitorInfo.url);
        }
        if (splashWebMonitorInfo.sceneId != null && !splashWebMonitorInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 134), splashWebMonitorInfo.sceneId);
        }
        // The same zero-means-absent rule applies to the long duration, e.g. durationMs 0 produces
        // no key while 1500 writes 1500.
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 219), splashWebMonitorInfo.durationMs);
        }
        // timeType 0 is omitted for the same reason as status.
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), splashWebMonitorInfo.timeType);
        }
        return jSONObject;
    }
}
