/*
 * Converts WebCardRegisterLiveShopListener.AdLiveItemShopInfo to and from a JSONObject for the
 * JsonConverter interface. Reading sets an int status and three strings, which default to 0 and an
 * empty string. Writing includes only a non-zero status and non-empty strings.
 */
package com.kwad.sdk.core.json.parser;

import app.crypto2.Decryptor;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.strings.decode.StringDecoder;

import org.json.JSONObject;

public final class LiveShopJsonParser implements JsonConverter {
    private static void fromJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // Null input leaves the item's existing values unchanged.
        if (json == null) {
            return;
        }
        adLiveItemShopInfo.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 113));
        adLiveItemShopInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 32));
        // optString gives 'null' for a JSON null value. This check and the ones below turn it into
        // an empty string, which toJson then omits.
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = json.optString(StringDecoder.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    private static JSONObject toJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject json) {
        // A null target makes a new object; otherwise the caller's object is filled and returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 cannot be told apart from a missing one, so it is left out.
        if (adLiveItemShopInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 189), adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 169), adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), adLiveItemShopInfo.price);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast fails with ClassCastException for any other model type.
        fromJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, json);
    }
}
