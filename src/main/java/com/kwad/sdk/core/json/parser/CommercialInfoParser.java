/*
 * Converts a commercial event model to and from JSON, covering ids, template details, an error
 * code and message, and several integer classification fields. Both interface methods cast the
 * JsonModel to CommercialEvent and hand it to static helpers, so another model type throws
 * ClassCastException. Reading overwrites each field, using org.json defaults for absent keys, and
 * writing emits only fields that differ from those defaults. Each key name is computed per call by
 * StringDecoder.decode or Decryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillCommercialInfo((CommercialEvent) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildCommercialJson((CommercialEvent) jsonModel, json);
    }

    private static void fillCommercialInfo(CommercialEvent commercialEvent, JSONObject json) {
        // With a null object nothing is assigned and the event keeps its previous values;
        // otherwise every field is overwritten, missing numeric keys becoming 0 and missing string
        // keys "".
        if (json != null) {
            commercialEvent.creativeId = json.optLong(StringDecoder.decode(new byte[]{},225));
            commercialEvent.llsid = json.optLong(Decryptor.decrypt(new byte[]{},74));
            commercialEvent.posId = json.optLong(StringDecoder.decode(new byte[]{},54));
            commercialEvent.templateId = json.optString(Decryptor.decrypt(new byte[]{},218));
            // A JSON null comes back from optString as the text of JSONObject.NULL, so it is
            // turned into an empty string here; a literal string with that same text is cleared
            // too.
            if (JSONObject.NULL.toString().equals(commercialEvent.templateId)) {
                commercialEvent.templateId = "";
            }
            commercialEvent.templateVersion = json.optString(StringDecoder.decode(new byte[]{},17));
            if (JSONObject.NULL.toString().equals(commercialEvent.templateVersion)) {
                commercialEvent.templateVersion = "";
            }
            commercialEvent.tkPublishType = json.optInt(StringDecoder.decode(new byte[]{},177));
            commercialEvent.errorCode = json.optInt(Decryptor.decrypt(new byte[]{},244));
            commercialEvent.errorMsg = json.optString(Decryptor.decrypt(new byte[]{},10));
            if (JSONObject.NULL.toString().equals(commercialEvent.errorMsg)) {
                commercialEvent.errorMsg = "";
            }
            commercialEvent.campaignType = json.optInt(Decryptor.decrypt(new byte[]{},99));
            commercialEvent.ocpcActionType = json.optInt(StringDecoder.decode(new byte[]{},162));
            commercialEvent.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[]{},25));
            commercialEvent.adOperationType = json.optInt(StringDecoder.decode(new byte[]{},76));
            commercialEvent.webUriSourceType = json.optInt(Decryptor.decrypt(new byte[]{},211));
        }
    }

    private static JSONObject buildCommercialJson(CommercialEvent commercialEvent, JSONObject json) {
        // When no target is given a fresh object is created; otherwise keys are added to the
        // caller's object, which is also what gets returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (commercialEvent.creativeId != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},92), commercialEvent.creativeId);
        }
        if (commercialEvent.llsid != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},13), commercialEvent.llsid);
        }
        if (commercialEvent.posId != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},168), commercialEvent.posId);
        }
        // Strings are written only when non-null and non-empty, mirroring how parsing maps absent
        // or null values to ""; numeric fields are skipped at 0, so an event holding only defaults
        // adds no keys.
        String str = commercialEvent.templateId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},3), commercialEvent.templateId);
        }
        String str2 = commercialEvent.templateVersion;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},43), commercialEvent.templateVersion);
        }
        if (commercialEvent.tkPublishType != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},12), commercialEvent.tkPublishType);
        }
        // An errorCode of 0 is treated like absence, so a zero code is never written and reads
        // back as 0.
        if (commercialEvent.errorCode != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},186), commercialEvent.errorCode);
        }
        String str3 = commercialEvent.errorMsg;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},52), commercialEvent.errorMsg);
        }
        if (commercialEvent.campaignType != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},24), commercialEvent.campaignType);
        }
        if (commercialEvent.ocpcActionType != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},57), commercialEvent.ocpcActionType);
        }
        if (commercialEvent.industryFirstLevelId != 0) {
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},228), commercialEvent.industryFirstLevelId);
        }
        if (commercialEvent.adOperationType != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},137), commercialEvent.adOperationType);
        }
        if (commercialEvent.webUriSourceType != 0) {
            JsonUtils.putValue(json,Decryptor.decrypt(new byte[]{},253), commercialEvent.webUriSourceType);
        }
        return json;
    }
}
