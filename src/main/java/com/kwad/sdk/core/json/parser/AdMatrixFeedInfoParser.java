package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * @Description: com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo JsonModel Parser
 */
public final class AdMatrixFeedInfoParser implements JsonConverter {

    /**
     * @param object     com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 的JSON
     */
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        AdMatrixFeedInfoParser.readFeedInfoFields((AdMatrixInfo.FeedInfo) object, jsonObject);
    }

    /**
     * @param object     com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 的JSON
     * @return jsonObject com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 的JSON
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return AdMatrixFeedInfoParser.writeFeedInfoFields((AdMatrixInfo.FeedInfo) object, jsonObject);
    }

    /**
     * 解析类 com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 中的成员变量
     * @param o          com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 的JSON
     */
    private static void readFeedInfoFields(AdMatrixInfo.FeedInfo o, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // interactionInfo
        o.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        o.interactionInfo.parseJson(jsonObject.optJSONObject(Decryptor.decrypt2(
                new byte[]{}, 98)));
    }

    /**
     * 写com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 中的成员变量 至 JSON
     * @param o          com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo
     * @param jsonObject com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 的JSON
     * @return com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo 的JSON
     */
    private static JSONObject writeFeedInfoFields(AdMatrixInfo.FeedInfo o, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // interactionInfo
        JsonHelper.putJsonModel(jsonObject, Decryptor.decrypt2(new byte[]{}, 194), o.interactionInfo);

        return jsonObject;
    }
}
