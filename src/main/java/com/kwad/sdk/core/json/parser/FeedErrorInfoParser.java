/*
 * Converts a FeedErrorInfo to and from JSON as four long fields. parseJson and toJson cast the
 * model and pass it to private static helpers that hold no state. Reading sets every field with
 * optLong, so a missing or non-numeric key becomes 0. Writing skips any field equal to 0, which
 * makes zero and absence the same on a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.text.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * @Description: com.kwad.components.ad.feed.monitor.FeedErrorInfo JsonModel Parser
 */
public final class FeedErrorInfoParser implements JsonConverter {

    /**
     * @param object     com.kwad.components.ad.feed.monitor.FeedErrorInfo
     * @param jsonObject com.kwad.components.ad.feed.monitor.FeedErrorInfo 的JSON
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        FeedErrorInfoParser.readFeedErrorFields((FeedErrorInfo) object, jsonObject);
    }

    /**
     * @param object     com.kwad.components.ad.feed.monitor.FeedErrorInfo
     * @param jsonObject com.kwad.components.ad.feed.monitor.FeedErrorInfo 的JSON
     * @return jsonObject com.kwad.components.ad.feed.monitor.FeedErrorInfo 的JSON
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return FeedErrorInfoParser.writeFeedErrorFields((FeedErrorInfo) object, jsonObject);
    }

    /**
     * 解析类 com.kwad.components.ad.feed.monitor.FeedErrorInfo 中的成员变量
     * @param o          com.kwad.components.ad.feed.monitor.FeedErrorInfo
     * @param jsonObject com.kwad.components.ad.feed.monitor.FeedErrorInfo 的JSON
     */
    private static void readFeedErrorFields(FeedErrorInfo o, JSONObject jsonObject) {
        // A null JSON returns early and leaves all four fields as they were. A JSON that merely
        // lacks the keys resets them to 0 instead.
        if (jsonObject == null) {
            return;
        }

        // materialType
        o.materialType = jsonObject.optLong(Decryptor.decrypt2(
                new byte[]{}, 123));


        // width
        o.width = jsonObject.optLong(StringDecoder.decode(
                new byte[]{}, 195));


        // feedType
        o.feedType = jsonObject.optLong(StringDecoder.decode(
                new byte[]{}, 109));


        // errorType
        o.errorType = jsonObject.optLong(StringDecoder.decode(
                new byte[]{}, 151));
    }

    /**
     * 写com.kwad.components.ad.feed.monitor.FeedErrorInfo 中的成员变量 至 JSON
     * @param o          com.kwad.components.ad.feed.monitor.FeedErrorInfo
     * @param jsonObject com.kwad.components.ad.feed.monitor.FeedErrorInfo 的JSON
     * @return com.kwad.components.ad.feed.monitor.FeedErrorInfo 的JSON
     */
    private static JSONObject writeFeedErrorFields(FeedErrorInfo o, JSONObject jsonObject) {
        // A null argument yields a fresh JSONObject; otherwise the given object is filled in and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // materialType
        if (o.materialType != 0L) {
            // optLong also converts numeric strings and truncates decimals, so a stored "12" or
            // 12.9 reads back as 12 and is written here as the number 12.
            JsonHelper.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 204), o.materialType);
        }

        // width
        if (o.width != 0L) {
            JsonHelper.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 56), o.width);
        }

        // feedType
        if (o.feedType != 0L) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 162), o.feedType);
        }

        // errorType
        if (o.errorType != 0L) {
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 4), o.errorType);
        }

        // The returned object gains only the non-zero fields, so a FeedErrorInfo whose fields are
        // all 0 writes no keys.
        return jsonObject;
    }
}
