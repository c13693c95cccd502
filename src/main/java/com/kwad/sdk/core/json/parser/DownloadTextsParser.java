/*
 * Reads three text fields of an AdMatrixInfo.DownloadTexts model from a JSONObject and writes them
 * back. The JsonConverter methods cast the generic model and delegate to private static helpers.
 * Parsing overwrites each field, while serializing adds only non-empty strings to the target
 * object. Every JSON key comes from a runtime call to StringDecoder.decode or Decryptor.decrypt2.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parseJson((AdMatrixInfo.DownloadTexts) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.DownloadTexts) jsonModel, json);
    }

    private static void parseJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject json) {
        // A null object leaves all three fields as they were instead of clearing them.
        if (json == null) {
            return;
        }
        downloadTexts.adActionDescription = json.optString(StringDecoder.decode(new byte[]{}, 60));
        // optString turns an explicit JSON null into the text null, so that text is mapped back to
        // an empty string, the same value a missing key gives.
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = json.optString(Decryptor.decrypt2(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = json.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.DownloadTexts downloadTexts, JSONObject json) {
        // Fields are merged into the caller's object when one is given, so its existing keys stay;
        // otherwise a fresh object is returned.
        JSONObject result = json == null ? new JSONObject() : json;
        String adActionDescription = downloadTexts.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 18), downloadTexts.adActionDescription);
        }
        String installAppLabel = downloadTexts.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 191), downloadTexts.installAppLabel);
        }
        String openAppLabel = downloadTexts.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            JsonUtils.putValue(result, Decryptor.decrypt2(new byte[]{}, 111), downloadTexts.openAppLabel);
        }
        return result;
    }
}
