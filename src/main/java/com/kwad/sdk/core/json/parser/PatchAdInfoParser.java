/*
 * Converts AdStyleInfo.PlayDetailInfo.PatchAdInfo to and from a JSONObject. The model groups
 * strings, long times, an int, and two booleans into weak-style and strong-style settings.
 * parseJson and toJson cast the generic model and delegate to the two static helpers. Parsing maps
 * a missing or "null" string to "", and a missing number to 0. Building leaves out empty strings
 * and zero numbers but always writes both booleans. Keys are computed at call time through
 * StringDecoder.decode or Decryptor.decrypt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class PatchAdInfoParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        // Throws ClassCastException if the model is not a PatchAdInfo.
        parsePatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject)
    {
        return buildPatchAdInfoJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jsonObject);
    }

    /**
     * Fills the model's fields in place; a null source returns early and changes nothing.
     */
    private static void parsePatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            return;
        }
        // Literal "null" values are stored as empty strings
        patchAdInfo.weakStyleIcon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon))
        {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle))
        {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle))
        {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = jsonObject.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark))
        {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong yields 0 for a missing or non-numeric value, and the builder skips 0, so zero
        // and absent are indistinguishable.
        patchAdInfo.weakStyleAppearTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 241));
        // The fallback used when the key is missing comes from new Boolean(String), which is true
        // only if the decrypted text equals "true" ignoring case, and false otherwise.
        patchAdInfo.weakStyleEnableClose = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 13), new Boolean(Decryptor.decrypt(new byte[]{}, 40)).booleanValue());
        // optInt defaults to 0 when the key is absent.
        patchAdInfo.typePortrait = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 40));
        patchAdInfo.strongStyleCardUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl))
        {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 121));
        patchAdInfo.strongStyleTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle))
        {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = jsonObject.optString(Decryptor.decrypt(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle))
        {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = jsonObject.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark))
        {
            patchAdInfo.strongStyleAdMark = "";
        }
        // The default for a missing key again comes from parsing decrypted text, and is true only
        // for a case-insensitive "true".
        patchAdInfo.strongStyleEnableClose = jsonObject.optBoolean(Decryptor.decrypt(new byte[]{}, 200), new Boolean(Decryptor.decrypt(new byte[]{}, 78)).booleanValue());
        // Both show times default to 0 when missing, like the appear times.
        patchAdInfo.weakStyleShowTime = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 90));
        patchAdInfo.strongStyleShowTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 140));
    }

    /**
     * Reuses the caller's object when non-null, adding keys to it; otherwise creates a new one.
     */
    private static JSONObject buildPatchAdInfoJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jsonObject)
    {
        if (jsonObject == null)
        {
            jsonObject = new JSONObject();
        }
        String str = patchAdInfo.weakStyleIcon;
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 220), patchAdInfo.weakStyleIcon);
        }
        String str2 = patchAdInfo.weakStyleTitle;
        if (str2 != null && !str2.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 243), patchAdInfo.weakStyleTitle);
        }
        String str3 = patchAdInfo.weakStyleDownloadingTitle;
        if (str3 != null && !str3.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), patchAdInfo.weakStyleDownloadingTitle);
        }
        String str4 = patchAdInfo.weakStyleAdMark;
        if (str4 != null && !str4.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 34), patchAdInfo.weakStyleAdMark);
        }
        // A zero time is treated as unset and omitted. For example, weakStyleAppearTime 0 writes
        // no key, while 1500 writes 1500.
        if (patchAdInfo.weakStyleAppearTime != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 69), patchAdInfo.weakStyleAppearTime);
        }
        // Booleans have no unset value, so each enable-close flag is written on every call, false
        // included.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 38), patchAdInfo.weakStyleEnableClose);
        // A typePortrait of 0 is omitted, matching the 0 that optInt returns on parse when the key
        // is absent.
        if (patchAdInfo.typePortrait != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 143), patchAdInfo.typePortrait);
        }
        String str5 = patchAdInfo.strongStyleCardUrl;
        if (str5 != null && !str5.equals(""))
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 101), patchAdInfo.strongStyleCardUrl);
        }
        if (patchAdInfo.strongStyleAppearTime != 0)
        {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 135), patchAdInfo.strongStyleAppearTime);
        }
        String str6 = patchAdInfo.strongStyleTitle;
        if (str6 != null && !str6.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 139), patchAdInfo.strongStyleTitle);
        }
        String str7 = patchAdInfo.strongStyleSubTitle;
        if (str7 != null && !str7.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), patchAdInfo.strongStyleSubTitle);
        }
        String str8 = patchAdInfo.strongStyleAdMark;
        if (str8 != null && !str8.equals(""))
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 133), patchAdInfo.strongStyleAdMark);
        }
        // Written unconditionally, as with weakStyleEnableClose.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), patchAdInfo.strongStyleEnableClose);
        // The show times follow the same rule: non-zero values are written, and zero is dropped.
        if (patchAdInfo.weakStyleShowTime != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 26), patchAdInfo.weakStyleShowTime);
        }
        if (patchAdInfo.strongStyleShowTime != 0)
        {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 250), patchAdInfo.strongStyleShowTime);
        }
        return jsonObject;
    }
}
