/*
 * Converts the single pageType integer of PageInfo to and from JSON through readFields and
 * writeFields, treating 0 as unset.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class PageInfoParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((PageInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((PageInfo) model, jsonObject);
    }

    private static void readFields(PageInfo pageInfo, JSONObject jsonObject) {
        // A null source returns at once and keeps the current pageType.
        if (jsonObject == null) return;
        // A missing or non-numeric value reads as 0.
        pageInfo.pageType =
                jsonObject.optInt(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 66)
                );
    }

    private static JSONObject writeFields(PageInfo pageInfo, JSONObject jsonObject) {
        // With no target object a new one is created and returned, so the result is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A pageType of 0 writes no key; a pageType of 5 writes 5.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 150),
                    pageInfo.pageType
            );
        }
        return jsonObject;
    }
}
