/*
 * Maps a WarmUpReportMessage to and from a JSONObject: download status, resource type and key,
 * url, local and config item strings, and a free disk figure. readFields fills every field from
 * the object, relying on optInt, optLong and optString defaults for missing keys and turning the
 * "null" text into "". downloadStatus is the only field read with an explicit fallback, parsed
 * from a decoded string. writeFields writes downloadStatus unconditionally and each other field
 * only when it is non-zero or non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WarmUpReportMessageParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WarmUpReportMessage) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WarmUpReportMessage) jsonModel, jSONObject);
    }

    private static void readFields(WarmUpReportMessage warmUpReportMessage, JSONObject jSONObject) {
        // A null JSONObject leaves every field as it was. The downloadStatus fallback is parsed on
        // every call, even when the key is present, and a non-numeric string there throws
        // NumberFormatException before any field is assigned.
        if (jSONObject != null) {
            // The fallback value is parsed from a decoded string.
            warmUpReportMessage.downloadStatus = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 199), new Integer(StringDecoder.decode(new byte[]{}, 245)).intValue());
            // optInt returns 0 when the key is absent or not numeric, so 0 is the unset value that
            // writeFields later skips.
            warmUpReportMessage.resourceType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 45));
            warmUpReportMessage.resourceKey = jSONObject.optString(StringDecoder.decode(new byte[]{}, 46));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
                warmUpReportMessage.resourceKey = "";
            }
            warmUpReportMessage.url = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 133));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
                warmUpReportMessage.url = "";
            }
            warmUpReportMessage.localItems = jSONObject.optString(StringDecoder.decode(new byte[]{}, 13));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
                warmUpReportMessage.localItems = "";
            }
            warmUpReportMessage.configItems = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 32));
            if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
                warmUpReportMessage.configItems = "";
            }
            // optLong likewise defaults to 0 for a missing or non-numeric value, matching the zero
            // test in writeFields.
            warmUpReportMessage.freeDisk = jSONObject.optLong(Decryptor.decrypt(new byte[]{}, 169));
        }
    }

    private static JSONObject writeFields(WarmUpReportMessage warmUpReportMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike every other field, this is written even when 0: status 0, type 0, freeDisk 0 and
        // empty strings give an object holding this key only.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 214), warmUpReportMessage.downloadStatus);
        if (warmUpReportMessage.resourceType != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 194), warmUpReportMessage.resourceType);
        }
        String str = warmUpReportMessage.resourceKey;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166), warmUpReportMessage.resourceKey);
        }
        String str2 = warmUpReportMessage.url;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 166), warmUpReportMessage.url);
        }
        String str3 = warmUpReportMessage.localItems;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 113), warmUpReportMessage.localItems);
        }
        String str4 = warmUpReportMessage.configItems;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 162), warmUpReportMessage.configItems);
        }
        if (warmUpReportMessage.freeDisk != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 56), warmUpReportMessage.freeDisk);
        }
        return jSONObject;
    }
}
