/*
 * Converts an AdLog.AdLogInfo to and from a JSONObject for the JsonConverter interface: parseJson
 * and toJson cast the generic model and hand it to the two private static helpers. Reading copies
 * each key into its field with opt* defaults, so absent keys give 0, false or an empty string.
 * Writing adds a key only for a field that differs from that default, except status, so defaults
 * round-trip as missing keys. Every key name comes from a StringDecoder or Decryptor call made at
 * the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class AdLogJsonParser
        implements JsonConverter {
    /**
     * The model must be an AdLog.AdLogInfo; passing any other JsonModel makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdLogInfo((AdLog.AdLogInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toAdLogJson((AdLog.AdLogInfo) model, json);
    }

    private static void parseAdLogInfo(AdLog.AdLogInfo adLogInfo, JSONObject json) {
        // A null object leaves every field of adLogInfo as it was instead of resetting it.
        if (json == null) {
            return;
        }
        adLogInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 5));
        adLogInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 178));
        // optString returns the text "null" for a JSON null, so {key: null} would store "null"; it
        // is cleared to "" here, as is a literal "null" string, and the same check follows each
        // string field below.
        if (JSONObject.NULL.toString().equals(adLogInfo.templateId)) {
            adLogInfo.templateId = "";
        }
        adLogInfo.tag = json.optString(Decryptor.decrypt2(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(adLogInfo.tag)) {
            adLogInfo.tag = "";
        }
        adLogInfo.pageName = json.optString(StringDecoder.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(adLogInfo.pageName)) {
            adLogInfo.pageName = "";
        }
        adLogInfo.extra = json.optString(StringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(adLogInfo.extra)) {
            adLogInfo.extra = "";
        }
        // Unlike the other ints, status falls back to the integer parsed from a decoded string
        // rather than 0; if that text is not a base-10 integer, the Integer constructor throws
        // NumberFormatException and the fields after status stay unset.
        adLogInfo.status = json.optInt(Decryptor.decrypt2(new byte[]{}, 133), new Integer(StringDecoder.decode(new byte[]{}, 166)).intValue());
        adLogInfo.duration = json.optInt(Decryptor.decrypt2(new byte[]{}, 19));
        adLogInfo.position = json.optInt(StringDecoder.decode(new byte[]{}, 166));
        adLogInfo.reason = json.optInt(Decryptor.decrypt2(new byte[]{}, 133));
        adLogInfo.count = json.optInt(Decryptor.decrypt2(new byte[]{}, 239));
        // optBoolean yields false when the key is absent or its value cannot be read as a boolean.
        adLogInfo.isClick = json.optBoolean(StringDecoder.decode(new byte[]{}, 154));
        adLogInfo.refer = json.optString(Decryptor.decrypt2(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(adLogInfo.refer)) {
            adLogInfo.refer = "";
        }
        adLogInfo.index = json.optInt(Decryptor.decrypt2(new byte[]{}, 129));
        adLogInfo.code = json.optInt(StringDecoder.decode(new byte[]{}, 79));
        adLogInfo.level = json.optInt(StringDecoder.decode(new byte[]{}, 216));
    }

    private static JSONObject toAdLogJson(AdLog.AdLogInfo adLogInfo, JSONObject json) {
        JSONObject result;
        // Keys already in a supplied object remain unless a write below replaces them.
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // Each int field is skipped at 0, so a type of 0 and a missing type key read back
        // identically.
        if (adLogInfo.type != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 177), adLogInfo.type);
        }
        // Strings are written only when non-null and non-empty, so a null field never reaches
        // putValue.
        if ((adLogInfo.templateId != null) && (!adLogInfo.templateId.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 112), adLogInfo.templateId);
        }
        if ((adLogInfo.tag != null) && (!adLogInfo.tag.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 32), adLogInfo.tag);
        }
        if ((adLogInfo.pageName != null) && (!adLogInfo.pageName.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 47), adLogInfo.pageName);
        }
        if ((adLogInfo.extra != null) && (!adLogInfo.extra.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 188), adLogInfo.extra);
        }
        // status is always written, even when zero
        JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 254), adLogInfo.status);
        if (adLogInfo.duration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 66), adLogInfo.duration);
        }
        if (adLogInfo.position != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 73), adLogInfo.position);
        }
        if (adLogInfo.reason != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 14), adLogInfo.reason);
        }
        if (adLogInfo.count != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 148), adLogInfo.count);
        }
        // isClick is written only when true, which matches the false default used on read.
        if (adLogInfo.isClick) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 242), adLogInfo.isClick);
        }
        if ((adLogInfo.refer != null) && (!adLogInfo.refer.equals(""))) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 130), adLogInfo.refer);
        }
        if (adLogInfo.index != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 112), adLogInfo.index);
        }
        if (adLogInfo.code != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 105), adLogInfo.code);
        }
        if (adLogInfo.level != 0) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 209), adLogInfo.level);
        }
        return result;
    }
}
