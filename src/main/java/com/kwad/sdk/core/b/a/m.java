/*
 * Converts AdInfo.AdConversionInfo models to and from org.json objects. The overridden a casts its
 * model and fills it from a JSONObject through parseAdConversionInfo. The overridden b casts the
 * same way and builds JSON through toJsonAdConversionInfo. Every key is produced at run time by
 * TextDecoder.decode or VVmH.o0OOo0O rather than written as a literal. Parsing overwrites fields
 * on the model it is given, and serialization adds to the JSONObject passed in, creating one only
 * when none is given.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import com.s.j.VVmH;

import java.util.ArrayList;

import app.crypto2.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class m implements d_2 {

    /**
     * Throws ClassCastException when jsonModel is not an AdConversionInfo. A null json leaves the
     * model untouched.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        parseAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, json);
    }

    /**
     * Returns the caller's own json instance when one is supplied, so entries are merged into it
     * rather than copied.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return toJsonAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, json);
    }

    /**
     * Reads each field with an opt getter, so a missing or mistyped key yields the fallback
     * instead of throwing. Once json is non-null, every field assigned here is replaced, so
     * nothing from an earlier parse survives.
     */
    private static void parseAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adConversionInfo.h5Url = json.optString(TextDecoder.decode(new byte[]{}, 104), "");
        // optString turns a JSON null into the text "null", so {"key": null} would otherwise be
        // stored as "null". This check maps it back to "". A real string "null" is cleared the
        // same way.
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        adConversionInfo.h5Type = json.optInt(TextDecoder.decode(new byte[]{}, 93), 0);
        adConversionInfo.deeplinkUrl = json.optString(TextDecoder.decode(new byte[]{}, 181), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A new list replaces any earlier one, so parsing twice does not append to old items. The
        // list stays empty when the key is absent or is not an array.
        adConversionInfo.deeplinkConf = new ArrayList<>();
        JSONArray deeplinkConfArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 21));
        if (deeplinkConfArray != null) {
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deepLinkItem = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // One item is added for every index, even when the element is not an object and
                // optJSONObject passes null, so the list length always equals the array length.
                deepLinkItem.parseJson(deeplinkConfArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deepLinkItem);
            }
        }
        adConversionInfo.deeplinkExtra = json.optString(VVmH.o0OOo0O(new byte[]{}, 146), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = json.optString(TextDecoder.decode(new byte[]{}, 174), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // optBoolean without a default gives false when the key is absent or not boolean-like.
        adConversionInfo.appSecondConfirmationSwitch = json.optBoolean(VVmH.o0OOo0O(new byte[]{}, 11));
        adConversionInfo.h5SecondConfirmationSwitch = json.optBoolean(VVmH.o0OOo0O(new byte[]{}, 96));
        adConversionInfo.appDownloadUrl = json.optString(VVmH.o0OOo0O(new byte[]{}, 81), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = json.optString(TextDecoder.decode(new byte[]{}, 83), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = json.optInt(TextDecoder.decode(new byte[]{}, 78), 0);
        // The fallback is parsed from decoded text on every call, even when the key is present,
        // because the argument is evaluated before optInt runs.
        adConversionInfo.retryH5TimeStep = json.optInt(TextDecoder.decode(new byte[]{}, 154),
                Integer.parseInt(TextDecoder.decode(new byte[]{}, 202)));
        adConversionInfo.playableUrl = json.optString(TextDecoder.decode(new byte[]{}, 43), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // A fresh PlayableStyleInfo is created on every parse. It receives null from optJSONObject
        // when the key is missing or not an object.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(json.optJSONObject(VVmH.o0OOo0O(new byte[]{}, 47)));
        adConversionInfo.liveServiceToken = json.optString(VVmH.o0OOo0O(new byte[]{}, 164), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        // optLong without a default gives 0 when the key is absent.
        adConversionInfo.liveVisitorId = json.optLong(VVmH.o0OOo0O(new byte[]{}, 32));
        // Like playableStyleInfo, a new instance is always assigned, so this field is never null
        // after a non-null parse.
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 49)));
        adConversionInfo.webUriSourceType = json.optInt(VVmH.o0OOo0O(new byte[]{}, 132));
        adConversionInfo.callbackUrl = json.optString(VVmH.o0OOo0O(new byte[]{}, 210), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = json.optString(TextDecoder.decode(new byte[]{}, 95), "");
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = json.optBoolean(VVmH.o0OOo0O(new byte[]{}, 252));
        adConversionInfo.needDeeplinkReplaceAdapta = json.optBoolean(TextDecoder.decode(new byte[]{}, 11));
        adConversionInfo.interceptH5JumpAppMkt = json.optBoolean(VVmH.o0OOo0O(new byte[]{}, 33));
        // The three timeouts that follow each use a parsed default, so an absent key does not
        // leave them at 0.
        adConversionInfo.interceptH5JumpTimeOut = json.optInt(TextDecoder.decode(new byte[]{}, 251),
                Integer.parseInt(TextDecoder.decode(new byte[]{}, 185)));
        adConversionInfo.h5DeeplinkLimitedTimeMs = json.optInt(VVmH.o0OOo0O(new byte[]{}, 119),
                Integer.parseInt(VVmH.o0OOo0O(new byte[]{}, 141)));
        adConversionInfo.playableDeeplinkLimitedTimeMs = json.optInt(TextDecoder.decode(new byte[]{}, 191),
                Integer.parseInt(VVmH.o0OOo0O(new byte[]{}, 91)));
        adConversionInfo.isSupportKeepPlaying = json.optBoolean(TextDecoder.decode(new byte[]{}, 186));
        // Same pattern with Long.parseLong for the long-valued back-off time.
        adConversionInfo.keepPlayingBackOffTime = json.optLong(VVmH.o0OOo0O(new byte[]{}, 76),
                Long.parseLong(TextDecoder.decode(new byte[]{}, 36)));
    }

    /**
     * Most fields reach z.putValue only when they differ from the parse fallback: non-empty
     * strings, non-zero numbers and true booleans. deeplinkConf, retryH5TimeStep, the two nested
     * objects, the three timeouts and keepPlayingBackOffTime are always passed on.
     */
    private static JSONObject toJsonAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject json) {
        if (json == null) {
            // Allocating here lets callers pass null and still receive a populated object.
            json = new JSONObject();
        }
        // Both null and "" are skipped. Parsing turns an absent key into "", so an empty string is
        // omitted again on output.
        if (adConversionInfo.h5Url != null && !adConversionInfo.h5Url.equals("")) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 9), adConversionInfo.h5Url);
        }
        if (adConversionInfo.h5Type != 0) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 145), adConversionInfo.h5Type);
        }
        if (adConversionInfo.deeplinkUrl != null && !adConversionInfo.deeplinkUrl.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 157), adConversionInfo.deeplinkUrl);
        }
        // Passed with no emptiness check, so an empty list or a null one is still handed to
        // z.putValue.
        z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 224), adConversionInfo.deeplinkConf);
        if (adConversionInfo.deeplinkExtra != null && !adConversionInfo.deeplinkExtra.equals("")) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 9), adConversionInfo.deeplinkExtra);
        }
        if (adConversionInfo.adExt != null && !adConversionInfo.adExt.equals("")) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 21), adConversionInfo.adExt);
        }
        if (adConversionInfo.appSecondConfirmationSwitch) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 239), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 181), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (adConversionInfo.appDownloadUrl != null && !adConversionInfo.appDownloadUrl.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 104), adConversionInfo.appDownloadUrl);
        }
        if (adConversionInfo.marketUrl != null && !adConversionInfo.marketUrl.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 114), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 106), adConversionInfo.supportThirdDownload);
        }
        // Passed even when zero, unlike the other int fields, which are skipped at 0.
        z.putValue(json, TextDecoder.decode(new byte[]{}, 164), adConversionInfo.retryH5TimeStep);
        if (adConversionInfo.playableUrl != null && !adConversionInfo.playableUrl.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 163), adConversionInfo.playableUrl);
        }
        // Nested objects go through z.a rather than z.putValue. The field is null here if the
        // model was never parsed.
        z.a(json, TextDecoder.decode(new byte[]{}, 83), adConversionInfo.playableStyleInfo);
        if (adConversionInfo.liveServiceToken != null && !adConversionInfo.liveServiceToken.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 2), adConversionInfo.liveServiceToken);
        }
        // Zero is treated as unset, matching the 0 that optLong yields on parse.
        if (adConversionInfo.liveVisitorId != 0L) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 175), adConversionInfo.liveVisitorId);
        }
        z.a(json, TextDecoder.decode(new byte[]{}, 173), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 204), adConversionInfo.webUriSourceType);
        }
        if (adConversionInfo.callbackUrl != null && !adConversionInfo.callbackUrl.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 89),
                    adConversionInfo.callbackUrl);
        }
        if (adConversionInfo.callbackUrlInfo != null && !adConversionInfo.callbackUrlInfo.equals("")) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 170), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 192), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 82), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 40), adConversionInfo.interceptH5JumpAppMkt);
        }
        // The three timeout fields are passed unconditionally, including zero and negative values.
        z.putValue(json, TextDecoder.decode(new byte[]{}, 14), adConversionInfo.interceptH5JumpTimeOut);
        z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 181), adConversionInfo.h5DeeplinkLimitedTimeMs);
        z.putValue(json, TextDecoder.decode(new byte[]{}, 216), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            z.putValue(json, TextDecoder.decode(new byte[]{}, 209), adConversionInfo.isSupportKeepPlaying);
        }
        // Passed unconditionally, like the timeouts above.
        z.putValue(json, VVmH.o0OOo0O(new byte[]{}, 241), adConversionInfo.keepPlayingBackOffTime);
        return json;
    }

}
