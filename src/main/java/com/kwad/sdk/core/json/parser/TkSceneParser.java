/*
 * Converts the single integer scene of TkSceneInfo to and from JSON, reading a missing value as 0
 * and writing only non-zero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkSceneInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class TkSceneParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((TkSceneInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((TkSceneInfo) model, jsonObject);
    }

    private static void readFields(TkSceneInfo tkSceneInfo, JSONObject jsonObject) {
        // A null source is ignored, and the current scene value is kept.
        if (jsonObject == null) return;
        // optInt also gives 0 when the value cannot be read as a number.
        tkSceneInfo.scene =
                jsonObject.optInt(
                        StringDecoder.decode(new byte[]{}, 82)
                );
    }

    private static JSONObject writeFields(TkSceneInfo tkSceneInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Example: a scene of 3 is written as 3, while a scene of 0 leaves the output without the
        // key.
        if (tkSceneInfo.scene != 0) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 230),
                    tkSceneInfo.scene
            );
        }
        return jsonObject;
    }
}
