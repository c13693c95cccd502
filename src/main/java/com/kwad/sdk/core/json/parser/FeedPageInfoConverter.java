/*
 * Converts a FeedPageInfo model to and from a JSONObject through the JsonConverter interface:
 * parseJson casts the model and hands it to readPageInfo, and toJson hands it to writePageInfo.
 * Each JSON key is built at run time by a Decryptor or StringDecoder call instead of being written
 * as a literal. Reading fills each field it knows with the org.json opt default when a key is
 * missing. Writing leaves out any field that still holds such a default, so zero numbers and empty
 * strings are never emitted.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoConverter
        implements JsonConverter {
    /**
     * Overwrites fields of the given model in place. A null JSON object returns at once and leaves
     * every field as it was, including materialInfoList.
     */
    private static void readPageInfo(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong yield 0 when a key is absent or its value is not numeric, so a
        // missing status and an explicit 0 end up the same.
        feedPageInfo.status = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 238));
        feedPageInfo.loadStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 104));
        feedPageInfo.adNum = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 81));
        feedPageInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 187));
        feedPageInfo.loadType = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 128));
        feedPageInfo.loadDataDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 142));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 254));
        feedPageInfo.materialType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 51));
        // optString returns the text "null" when the stored value is JSONObject.NULL, and the
        // check below turns that into an empty string. A missing key already gives an empty
        // string, so both cases leave materialUrl as "".
        feedPageInfo.materialUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 187));
        feedPageInfo.renderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 185));
        feedPageInfo.expectedRenderType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 166));
        feedPageInfo.convertDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 222));
        feedPageInfo.extMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 221));
        // The list is replaced before the array is looked up, so parsing always leaves a fresh
        // list. It is empty when the key is missing or not an array, and it is never the list the
        // model held before.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Decryptor.decrypt2(new byte[]{}, 82));
        if (optJSONArray != null) {
            // One MaterialInfo is appended per array index, in array order. optJSONObject gives
            // null for an element that is not an object, and that null is passed straight to
            // MaterialInfo.parseJson.
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    /**
     * Writes into and returns the caller's object when one is given; otherwise it creates and
     * returns a new one.
     */
    private static JSONObject writePageInfo(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Numeric fields are written only when non-zero. For example, status 0 adds no key at all,
        // while status 3 adds a key holding 3.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 132), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 29), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 31), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 196), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 159), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 181), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), feedPageInfo.materialType);
        }
        // Strings are skipped when null or empty, which covers the "" that readPageInfo stores for
        // a missing key or a JSON null.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 34), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 172), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 97), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 21), feedPageInfo.convertDuration);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 17), feedPageInfo.extMsg);
        }
        if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 234), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 132), feedPageInfo.callbackType);
        }
        // Unlike the other fields, the material list goes to putValue with no null or empty check.
        // What lands in the object for an empty or null list depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 213), feedPageInfo.materialInfoList);
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException if the model passed in is not a FeedPageInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readPageInfo((FeedPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writePageInfo((FeedPageInfo) jsonModel, jSONObject);
    }
}
