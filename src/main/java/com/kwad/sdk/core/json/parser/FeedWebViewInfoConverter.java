/*
 * Converts a FeedWebViewInfo to and from a JSONObject. It carries three string fields (event, url,
 * sceneId), a long durationMs and an int timeType, with each key produced by a decoder call.
 * Reading maps absent or JSON-null strings to "" and absent numbers to 0, and writing skips
 * exactly those empty and zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter
        implements JsonConverter {
    /**
     * Fills the model in place. A null object returns before any field is touched.
     */
    private static void readWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString renders a JSONObject.NULL value as the text "null", so each string field is
        // checked and reset to "" to keep a literal null from passing as real text.
        feedWebViewInfo.event = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }
        feedWebViewInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }
        feedWebViewInfo.sceneId = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }
        // durationMs is read with optLong, so values beyond the int range are kept. A missing key
        // gives 0.
        feedWebViewInfo.durationMs = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 73));
        feedWebViewInfo.timeType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 238));
    }

    private static JSONObject writeWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A null or empty string adds no key, so a model parsed from an object lacking the event
        // key writes nothing for it.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 214), feedWebViewInfo.event);
        }
        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 248), feedWebViewInfo.url);
        }
        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 177), feedWebViewInfo.sceneId);
        }
        // Zero numbers are omitted. For example, durationMs 0 and timeType 2 yield only the
        // timeType entry.
        if (feedWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 213), feedWebViewInfo.durationMs);
        }
        if (feedWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 159), feedWebViewInfo.timeType);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any model other than FeedWebViewInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readWebViewInfo((FeedWebViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeWebViewInfo((FeedWebViewInfo) jsonModel, jSONObject);
    }
}
