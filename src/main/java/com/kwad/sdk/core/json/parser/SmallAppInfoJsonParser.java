/*
 * Converts a SmallAppInfo, one int status plus six string fields, to and from a JSONObject.
 * parseJson and toJson cast the generic model and delegate to private static helpers. The reader
 * overwrites fields in place, using keys returned by decode and decrypt calls. The writer fills
 * the given object or a fresh one and mirrors the reader field by field, so a model holding only
 * defaults adds nothing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.shield.text.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class SmallAppInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((SmallAppInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((SmallAppInfo) jsonModel, jSONObject);
    }

    /**
     * With a null source the method returns at once, and the model keeps its earlier values.
     */
    private static void parseJson(SmallAppInfo smallAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, which is the same value toJson leaves out.
        smallAppInfo.status = jSONObject.optInt(Decryptor.decrypt(new byte[]{}, 147));
        smallAppInfo.url = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 252));
        // optString returns the text of JSONObject.NULL for a JSON null, and this check, repeated
        // for each string below, maps that text to an empty string so callers only ever see one
        // empty form.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appName)) {
            smallAppInfo.appName = "";
        }
        smallAppInfo.appIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appIcon)) {
            smallAppInfo.appIcon = "";
        }
        smallAppInfo.pageName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(smallAppInfo.pageName)) {
            smallAppInfo.pageName = "";
        }
        smallAppInfo.appDesc = jSONObject.optString(StringDecoder.decode(new byte[]{}, 229));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appDesc)) {
            smallAppInfo.appDesc = "";
        }
        // extra is kept as a plain string, and any structure inside it is not parsed here.
        smallAppInfo.extra = jSONObject.optString(Decryptor.decrypt(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(smallAppInfo.extra)) {
            smallAppInfo.extra = "";
        }
    }

    private static JSONObject toJson(SmallAppInfo smallAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written, and reading that output back gives 0 again through optInt.
        if (smallAppInfo.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 53), smallAppInfo.status);
        }
        String str = smallAppInfo.url;
        // Strings are written only when non-null and non-empty. A field that was parsed from a
        // JSON null or from a missing key is therefore left out, not written as an empty string.
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 51), smallAppInfo.url);
        }
        String str2 = smallAppInfo.appName;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 138), smallAppInfo.appName);
        }
        String str3 = smallAppInfo.appIcon;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 207), smallAppInfo.appIcon);
        }
        String str4 = smallAppInfo.pageName;
        if (str4 != null && !str4.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 197), smallAppInfo.pageName);
        }
        String str5 = smallAppInfo.appDesc;
        if (str5 != null && !str5.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, Decryptor.decrypt(new byte[]{}, 74), smallAppInfo.appDesc);
        }
        String str6 = smallAppInfo.extra;
        if (str6 != null && !str6.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 53), smallAppInfo.extra);
        }
        return jSONObject;
    }
}
