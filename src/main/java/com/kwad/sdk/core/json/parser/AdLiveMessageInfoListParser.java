/*
 * Converts between a JSON object and an AdLiveMessageInfoList model, whose one field is a list of
 * AdLiveMessageItemInfo models. parseJson and toJson cast the generic JsonModel to that type and
 * hand it to the private helpers, so any other model type throws ClassCastException. Reading
 * builds a fresh list and lets each item model parse its own array element. Writing passes the
 * list field to JsonUtils.putValue under the key returned by Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonParse;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageInfoListParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jsonObject);
    }

    /**
     * A null JSON object leaves the model untouched. Otherwise the list is always replaced, so a
     * missing or non-array key yields an empty list rather than keeping earlier items.
     */
    private static void parseItemFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
            JSONArray jsonArray = jsonObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 48));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    BaseJsonParse adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is what the item's parseJson receives; an item is still added for every
                    // index.
                    adLiveMessageItemInfo.parseJson(jsonArray.optJSONObject(i));
                    ((List) adLiveMessageInfoList.adLiveMessageInfos).add(adLiveMessageItemInfo);
                }
            }
        }
    }

    private static JSONObject buildItemJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 241), adLiveMessageInfoList.adLiveMessageInfos);
        return jsonObject;
    }
}
