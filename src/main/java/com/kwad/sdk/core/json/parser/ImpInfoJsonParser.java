/*
 * Converts an impression request model to and from JSON. It carries pageScene, subPageScene,
 * posId, adNum, size, cpmBidFloor, adStyle, several strings and a nested URLPackage object.
 * parseJson sets each field it reads, using 0 for missing numbers and an empty string for missing
 * or null strings, and builds a new URLPackage from the nested object. toJson skips zero numbers
 * and null or empty strings. It always hands the URL package to JsonUtils.putJsonModel and returns
 * the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonConverter {
    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((ImpInfo) jsonModel, jsonObject);
    }

    /**
     * Returns at once on null input, so the model keeps whatever values it held before.
     */
    private static void parseJson(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong and optInt also coerce numeric strings, so an entry such as "12" reads as 12.
        // Anything they cannot convert reads as 0.
        impInfo.pageScene = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 228));
        impInfo.subPageScene = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 223));
        impInfo.sdkExtraData = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 246));
        // optString yields "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 216));
        impInfo.entryScene = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 25));
        impInfo.adNum = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 239));
        impInfo.action = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 104));
        impInfo.width = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 46));
        impInfo.height = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 118));
        impInfo.cpmBidFloor = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 123));
        impInfo.adStyle = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 139));
        // A new URLPackage replaces any previous one on every parse. This happens even when the
        // nested entry is absent and optJSONObject passes null.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 159)));
        // The same null-to-empty rule applies to promoteId, comment, backUrl and extraData. Since
        // optString never returns null, every string field is non-null after a parse.
        impInfo.promoteId = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        // userCommRateBuying and userCommRateSharing are read as long, so a fractional JSON value
        // such as 2.5 is truncated to 2.
        impInfo.userCommRateBuying = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 65));
        impInfo.userCommRateSharing = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 169));
        impInfo.screenOrientation = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 37));
        impInfo.extraData = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException when the model is not an ImpInfo.
        return toJson((ImpInfo) jsonModel, jsonObject);
    }

    /**
     * Fills the supplied object when one is given, so keys it already holds survive. Zero or empty
     * fields are skipped rather than written, which matches the 0 and empty-string results that
     * optInt, optLong and optString give for absent entries.
     */
    private static JSONObject toJson(ImpInfo impInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long pageScene = impInfo.pageScene;
        if (pageScene != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 194), pageScene);
        }
        long subPageScene = impInfo.subPageScene;
        if (subPageScene != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 254), subPageScene);
        }
        String sdkExtraData = impInfo.sdkExtraData;
        // The null check comes first so that equals is never called on a null string.
        if (sdkExtraData != null && !sdkExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 123), impInfo.sdkExtraData);
        }
        long posId = impInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 171), posId);
        }
        long entryScene = impInfo.entryScene;
        if (entryScene != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 226), entryScene);
        }
        int adNum = impInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 170), adNum);
        }
        int action = impInfo.action;
        if (action != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 16), action);
        }
        int width = impInfo.width;
        if (width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 162), width);
        }
        int height = impInfo.height;
        if (height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 138), height);
        }
        long cpmBidFloor = impInfo.cpmBidFloor;
        if (cpmBidFloor != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 112), cpmBidFloor);
        }
        int adStyle = impInfo.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 118), adStyle);
        }
        // Unlike the other fields, this call has no guard, so what is written for a null
        // urlPackage is left to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 159), impInfo.urlPackage);
        String promoteId = impInfo.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 58), impInfo.promoteId);
        }
        String comment = impInfo.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 59), impInfo.comment);
        }
        String backUrl = impInfo.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 57), impInfo.backUrl);
        }
        long userCommRateBuying = impInfo.userCommRateBuying;
        if (userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), userCommRateBuying);
        }
        long userCommRateSharing = impInfo.userCommRateSharing;
        if (userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 12), userCommRateSharing);
        }
        int screenOrientation = impInfo.screenOrientation;
        if (screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 211), screenOrientation);
        }
        String extraData = impInfo.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 57), impInfo.extraData);
        }
        return jsonObject;
    }
}
