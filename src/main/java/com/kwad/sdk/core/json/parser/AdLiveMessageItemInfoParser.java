/*
 * Maps the two text fields of a live-message item, user name and content, to and from JSON.
 * Reading stores the optString results and turns the literal text produced for a JSON null into an
 * empty string. Writing adds each field only when it is non-null and non-empty, so after a round
 * trip an empty field and an absent key look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdLiveMessageItemInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildItemJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jsonObject);
    }

    private static void parseItemFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adLiveMessageItemInfo.userName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 112));
            // For an explicit JSON null, optString returns the text of JSONObject.NULL rather than
            // "", so that text is compared and replaced by ""; a missing key already gives "".
            if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
                adLiveMessageItemInfo.userName = "";
            }
            adLiveMessageItemInfo.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, 59));
            if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
                adLiveMessageItemInfo.content = "";
            }
        }
    }

    private static JSONObject buildItemJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty values are skipped, so the output never holds blank strings for this
        // field or the next.
        if (!(adLiveMessageItemInfo.userName == null || adLiveMessageItemInfo.userName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 133), adLiveMessageItemInfo.userName);
        }
        if (!(adLiveMessageItemInfo.content == null || adLiveMessageItemInfo.content.equals(""))) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt2(new byte[]{}, 215), adLiveMessageItemInfo.content);
        }
        return jsonObject;
    }
}
