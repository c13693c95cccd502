/*
 * Converts an SdkIntConfig of four integer settings to and from JSON. Unlike the other converters
 * in this package, reading gives each key an explicit fallback value. Writing emits all four
 * values with no zero check, so a value of 0 still appears in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.SdkIntConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class SdkIntConfigParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((SdkIntConfig) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((SdkIntConfig) model, jsonObject);
    }

    private static void readFields(SdkIntConfig sdkIntConfig, JSONObject jsonObject) {
        // A null source keeps all four current values, and the fallbacks below are not applied.
        if (jsonObject == null) return;
        // defaults are stored as encoded strings and parsed at runtime
        sdkIntConfig.sdkIntLow =
                jsonObject.optInt(
                        StringDecoder.decode(new byte[]{}, 161),
                new Integer(StringDecoder.decode(new byte[]{}, 19)).intValue()
        );

        // optInt(name, fallback) uses the fallback both when the key is missing and when its value
        // cannot be read as a number; sdkIntTarget and sdkIntDefault below work the same way.
        sdkIntConfig.sdkIntHigh =
                jsonObject.optInt(
                        StringDecoder.decode(new byte[]{}, 32),
                        new Integer(StringDecoder.decode(new byte[]{}, 135)).intValue()
                );
        sdkIntConfig.sdkIntTarget =
                jsonObject.optInt(
                        StringDecoder.decode(new byte[]{}, 211),
                new Integer(StringDecoder.decode(new byte[]{}, 72)).intValue()
        );
        sdkIntConfig.sdkIntDefault =
                jsonObject.optInt(
                SecondaryStringDecoder.decrypt2(new byte[]{}, 26),
                new Integer(SecondaryStringDecoder.decrypt2(new byte[]{}, 43)).intValue()
        );
    }

    private static JSONObject writeFields(SdkIntConfig sdkIntConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // All four fields are written every time, so a config that was filled from fallbacks
        // writes those fallback values back out.
        JsonUtils.putValue(jsonObject,
                StringDecoder.decode(new byte[]{}, 43),
                sdkIntConfig.sdkIntLow
        );
        JsonUtils.putValue(jsonObject,
                StringDecoder.decode(new byte[]{}, 123),
                sdkIntConfig.sdkIntHigh
        );
        JsonUtils.putValue(jsonObject,
                SecondaryStringDecoder.decrypt2(new byte[]{}, 159),
                sdkIntConfig.sdkIntTarget
        );
        JsonUtils.putValue(jsonObject,
                SecondaryStringDecoder.decrypt2(new byte[]{}, 246),
                sdkIntConfig.sdkIntDefault
        );
        return jsonObject;
    }
}
