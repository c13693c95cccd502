/*
 * Converts a TkPageInfo, which holds a page url, a title and an enabled flag, to and from JSON. A
 * string that is missing or is a JSON null on input becomes empty. toJson leaves out empty strings
 * and a false flag, so an object read from JSON that has none of the keys adds nothing to the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class TachikomaPageParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((TkPageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((TkPageInfo) model, jsonObject);
    }

    private static void readFields(TkPageInfo pageInfo, JSONObject jsonObject) {
        // A null source returns at once and leaves url, title and enabled as they were.
        if (jsonObject == null) return;
        pageInfo.url =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 186)
                );
        // a JSON null comes back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(pageInfo.url)) {
            pageInfo.url = "";
        }
        // title gets the same null-to-empty rule as url.
        pageInfo.title =
                jsonObject.optString(
                        StringDecoder.decode(new byte[]{}, 48)
                );
        if (JSONObject.NULL.toString().equals(pageInfo.title)) {
            pageInfo.title = "";
        }
        // A missing key, or a value that is neither a boolean nor the text true or false, reads as
        // false.
        pageInfo.enabled =
                jsonObject.optBoolean(
                        StringDecoder.decode(new byte[]{}, 172)
                );
    }

    private static JSONObject writeFields(TkPageInfo pageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null target a new object is created; otherwise the entries are added to the
            // caller's object, which is also the one returned.
            jsonObject = new JSONObject();
        }
        // Null and "" are both skipped here and for title.
        if ((pageInfo.url != null) &&
                (!pageInfo.url.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 78),
                    pageInfo.url
            );
        }
        if ((pageInfo.title != null) &&
                (!pageInfo.title.equals(""))) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 149),
                    pageInfo.title
            );
        }
        // The flag is written only when true.
        if (pageInfo.enabled) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 77),
                    pageInfo.enabled
            );
        }
        return jsonObject;
    }
}
