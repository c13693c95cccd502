/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo, whose scalar fields (title, head url,
 * booking count, start time and two display flags) follow the same default-and-skip pattern as the
 * simpler converters. It also carries a list of url strings and a nested
 * LiveReservationPlayEndInfo model: parsing a non-null object rebuilds both, filling the list from
 * a JSON array and handing the nested object to the model's own parseJson, while serializing
 * writes both without the default check used for scalars. Parsing a null object leaves every
 * field, including the list, as it was.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMerchantLiveReservation((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toMerchantLiveReservation((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, json);
    }

    private static void parseMerchantLiveReservation(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jSONObject.optString(Decryptor.decrypt2(new byte[]{},66));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jSONObject.optString(StringDecoder.decode(new byte[]{},1));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        merchantLiveReservationInfo.bookUserCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{},177));
        // The start time is kept as a string, so no numeric conversion happens here; JSON null
        // becomes "" as with the other text fields.
        merchantLiveReservationInfo.liveStartTime = jSONObject.optString(StringDecoder.decode(new byte[]{},135));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{},152));
        // A new list is assigned on every parse, so entries from an earlier parse are dropped and
        // a missing or non-array value leaves an empty list rather than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList<String>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{},138));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast straight to String, so the array is expected to hold only
                // strings; a number or JSON null element fails the cast with ClassCastException.
                merchantLiveReservationInfo.bookUserUrlList.add((String) optJSONArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{},231));
        // The nested model is created even when its key is missing, in which case optJSONObject
        // passes null to its parseJson.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{},129)));
    }

    private static JSONObject toMerchantLiveReservation(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = merchantLiveReservationInfo.title;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},137), merchantLiveReservationInfo.title);
        }
        String str2 = merchantLiveReservationInfo.userHeadUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},189), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},59), merchantLiveReservationInfo.bookUserCount);
        }
        String str3 = merchantLiveReservationInfo.liveStartTime;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},113), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jSONObject,Decryptor.decrypt2(new byte[]{},140), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the scalars, the url list is written with no empty check, so an empty list is
        // still passed to putValue.
        JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},233), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jSONObject,StringDecoder.decode(new byte[]{},59), merchantLiveReservationInfo.displayBookCount);
        }
        JsonUtils.putJsonModel(jSONObject,StringDecoder.decode(new byte[]{},5), merchantLiveReservationInfo.playEndCard);
        return jSONObject;
    }
}
