/*
 * Converts an AdStyleInfo.PlayDetailInfo.WidgetAdInfo, which holds an icon string, five button
 * labels and a type int, to and from JSON. The labels are read with optString plus a fallback
 * text, so a missing key takes that fallback instead of "". The icon is read without a fallback
 * and turned from "null" into "". Building writes the icon only when it is non-empty, the type
 * only when it is nonzero, and all five labels every time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
    }

    private static void fillFromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.widgetAdIcon = json.optString(Decryptor.decrypt(new byte[0], 199));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(item.widgetAdIcon)) {
            item.widgetAdIcon = "";
        }
        // Unlike widgetAdIcon, these labels are not compared with the text "null", so whatever
        // optString returns is kept.
        item.downloadStartLabel = json.optString(StringDecoder.decode(new byte[0], 117), new String(Decryptor.decrypt(new byte[0], 119)));
        item.downloadOngoingLabel = json.optString(Decryptor.decrypt(new byte[0], 68), new String(StringDecoder.decode(new byte[0], 219)));
        item.downloadResumeLabel = json.optString(StringDecoder.decode(new byte[0], 211), new String(Decryptor.decrypt(new byte[0], 25)));
        item.installAppLabel = json.optString(StringDecoder.decode(new byte[0], 196), new String(StringDecoder.decode(new byte[0], 42)));
        item.openAppLabel = json.optString(StringDecoder.decode(new byte[0], 117), new String(Decryptor.decrypt(new byte[0], 157)));
        // type defaults to 0 when the key is missing or not numeric.
        item.type = json.optInt(Decryptor.decrypt(new byte[0], 156));
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (item.widgetAdIcon != null && !item.widgetAdIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 6), item.widgetAdIcon);
        }
        // The labels are written without the null or empty check used for the icon.
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 156), item.downloadStartLabel);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 180), item.downloadOngoingLabel);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 241), item.downloadResumeLabel);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 210), item.installAppLabel);
        JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 178), item.openAppLabel);
        // Example: a type of 2 is written, while a type of 0 is left out and reads back as 0
        // through optInt.
        if (item.type != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 46), item.type);
        }
        return json;
    }
}
