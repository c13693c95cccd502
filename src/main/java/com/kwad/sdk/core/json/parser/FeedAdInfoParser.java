/*
 * Converts an AdStyleInfo.FeedAdInfo to and from JSON, with a string templateConfig and a double
 * heightRatio. The public JsonConverter methods cast the model and pass it to private static
 * helpers. Reading overwrites both fields using optString and optDouble. Writing emits a field
 * only when it differs from its empty or zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.text.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * @Description: com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo JsonModel Parser
 */
public final class FeedAdInfoParser implements JsonConverter {

    /**
     * @param object     com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 的JSON
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        FeedAdInfoParser.readFeedAdFields((AdStyleInfo.FeedAdInfo) object, jsonObject);
    }

    /**
     * @param object     com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 的JSON
     * @return jsonObject com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 的JSON
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return FeedAdInfoParser.writeFeedAdFields((AdStyleInfo.FeedAdInfo) object, jsonObject);
    }

    /**
     * 解析类 com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 中的成员变量
     * @param o          com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 的JSON
     */
    private static void readFeedAdFields(AdStyleInfo.FeedAdInfo o, JSONObject jsonObject) {
        // A null JSON returns before any field is touched, so both fields keep their previous
        // values.
        if (jsonObject == null) {
            return;
        }

        // templateConfig
        o.templateConfig = jsonObject.optString(
                Decryptor.decrypt2(new byte[]{}, 49));
        // optString yields the text "null" for a JSON null, and this maps it to an empty string,
        // so templateConfig is never left holding the word null.
        if (JSONObject.NULL.toString().equals(o.templateConfig)) {
            o.templateConfig = "";
        }

        // heightRatio
        o.heightRatio = jsonObject.optDouble(
                StringDecoder.decode(new byte[]{}, 210));
    }

    /**
     * 写com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 中的成员变量 至 JSON
     * @param o          com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 的JSON
     * @return com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo 的JSON
     */
    private static JSONObject writeFeedAdFields(AdStyleInfo.FeedAdInfo o, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // templateConfig
        if (o.templateConfig != null && !o.templateConfig.equals("")) {
            JsonHelper.putValue(jsonObject, Decryptor.decrypt2(
                    new byte[]{}, 82), o.templateConfig);
        }

        // heightRatio
        if (o.heightRatio != 0.0) {
            // optDouble yields NaN for a missing or non-numeric key, and NaN != 0.0 is true, so a
            // heightRatio read from JSON that lacks the key is passed to putValue here. Only an
            // exact 0.0, including -0.0, is skipped.
            JsonHelper.putValue(jsonObject, StringDecoder.decode(
                    new byte[]{}, 90), o.heightRatio);
        }

        return jsonObject;
    }
}
