/*
 * Converts a live-shop item model with four text fields (item id, image URL, title, price) to and
 * from JSON. Parsing reads each field with optString and turns both a missing key and a JSON null
 * into an empty string. Writing adds only fields that are neither null nor empty, so the object
 * holds just the populated values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class LiveShopItemInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    private static void parseFields(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Missing keys give an empty string from optString. JSON null gives the text "null",
            // which the following check resets to empty, and the same two-step pattern repeats for
            // each field.
            tKAdLiveShopItemInfo.itemId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 176));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
                tKAdLiveShopItemInfo.itemId = "";
            }
            tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 211));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
                tKAdLiveShopItemInfo.imageUrl = "";
            }
            tKAdLiveShopItemInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 133));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
                tKAdLiveShopItemInfo.title = "";
            }
            // Price is kept as text. A numeric JSON value is read in its string form, so 12.5
            // becomes "12.5" and no arithmetic is done here.
            tKAdLiveShopItemInfo.price = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 175));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
                tKAdLiveShopItemInfo.price = "";
            }
        }
    }

    private static JSONObject writeFields(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so an item whose id was parsed as empty writes
        // no id key.
        String str = tKAdLiveShopItemInfo.itemId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 54), tKAdLiveShopItemInfo.itemId);
        }
        String str2 = tKAdLiveShopItemInfo.imageUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 105), tKAdLiveShopItemInfo.imageUrl);
        }
        String str3 = tKAdLiveShopItemInfo.title;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 129), tKAdLiveShopItemInfo.title);
        }
        String str4 = tKAdLiveShopItemInfo.price;
        if (str4 != null && !str4.equals("")) {
            // This last field follows the same null-or-empty guard as the other three.
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }
}
