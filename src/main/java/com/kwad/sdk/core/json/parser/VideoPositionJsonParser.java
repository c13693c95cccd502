/*
 * Maps the VideoPosition model nested in WebCardVideoPositionHandler to and from JSON, covering
 * four double ratio fields and five int fields for margins, size and border radius. parseJson
 * copies each key into its field, and toJson writes back each field that is nonzero. Both casts
 * throw ClassCastException for any other model type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringenc.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        parseFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, object);
    }
    /**
     * A null object leaves the position unchanged. optDouble yields NaN for a missing or
     * non-numeric key, while optInt yields 0, so the ratio fields and the int fields default
     * differently.
     */
    private static void parseFields(WebCardVideoPositionHandler.VideoPosition position, JSONObject json) {
        if (json == null) {
            return;
        }
        position.leftMarginRation = json.optDouble(StringDecoder.decode(new byte[]{}, 215));
        position.topMarginRation = json.optDouble(StringDecoder.decode(new byte[]{}, 78));
        position.widthRation = json.optDouble(StringDecoder.decode(new byte[]{}, 113));
        position.heightWidthRation = json.optDouble(StringDecoder.decode(new byte[]{}, 61));
        position.leftMargin = json.optInt(Decryptor.decrypt2(new byte[]{}, 104));
        position.topMargin = json.optInt(Decryptor.decrypt2(new byte[]{}, 6));
        position.width = json.optInt(Decryptor.decrypt2(new byte[]{}, 189));
        position.height = json.optInt(StringDecoder.decode(new byte[]{}, 200));
        position.borderRadius = json.optInt(Decryptor.decrypt2(new byte[]{}, 21));
    }

    /**
     * Reuses the passed object, or creates a new one when null is passed, and returns it.
     */
    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition position, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A ratio left as NaN by a missing key is not equal to 0.0, so it passes this check and is
        // handed to putValue; only an exact 0.0 is skipped.
        if (position.leftMarginRation != 0.0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(
                    new byte[]{}, 156), position.leftMarginRation);
        }
        if (position.topMarginRation != 0.0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(
                    new byte[]{}, 158), position.topMarginRation);
        }
        if (position.widthRation != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 105), position.widthRation);
        }
        if (position.heightWidthRation != 0.0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(
                    new byte[]{}, 16), position.heightWidthRation);
        }
        // The int fields follow the same rule: 0 is omitted, and an omitted key parses back to 0.
        // For example, a leftMargin of 0 writes nothing and reads back as 0.
        if (position.leftMargin != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(
                    new byte[]{}, 31), position.leftMargin);
        }
        if (position.topMargin != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), position.topMargin);
        }
        if (position.width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), position.width);
        }
        if (position.height != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 8), position.height);
        }
        if (position.borderRadius != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(
                    new byte[]{}, 96), position.borderRadius);
        }
        return json;
    }
}
