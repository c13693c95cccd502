/*
 * Converts an ad batch record between its fields and a JSON object. parseJson and toJson cast the
 * generic model to AdBatchInfo and hand off to one of two static helpers. Every JSON key is built
 * at runtime by a decrypt2 call on a byte array and an int. The read side and the write side each
 * make their own call for every field, so a record survives a round trip only if each read key
 * matches its written key. Parsing replaces the three string lists and the nested ReflectInfo with
 * new objects, so earlier contents never carry over.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdBatchInfoJson implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if this converter is handed a model of another type.
        fillAdBatchInfo((com.kwad.sdk.trace.reflect.AdBatchInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildAdBatchJson((com.kwad.sdk.trace.reflect.AdBatchInfo) jsonModel, jsonObject);
    }

    private static void fillAdBatchInfo(com.kwad.sdk.trace.reflect.AdBatchInfo adBatchInfo, JSONObject jSONObject) {
        // A null object leaves every field untouched, and the lists are not reset either.
        if (jSONObject != null) {
            adBatchInfo.batchCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{

            }, 36));
            // The list is created before the array lookup, so a missing or non-array key yields an
            // empty list rather than null.
            adBatchInfo.adIds = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decrypt2(new byte[]{

            }, 149));
            if (optJSONArray != null) {
                for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                    // Each element is cast to String. A number or nested object in the array
                    // throws ClassCastException, and a JSON null, which opt returns as
                    // JSONObject.NULL, fails the same way.
                    adBatchInfo.adIds.add((String) optJSONArray.opt(i3));
                }
            }
            adBatchInfo.reflectInfo = new com.kwad.sdk.trace.reflect.ReflectInfo();
            // ReflectInfo is always allocated. When the key is absent, optJSONObject returns null
            // and that null is passed to ReflectInfo.parseJson.
            adBatchInfo.reflectInfo.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{

            }, 172)));
            adBatchInfo.names = new ArrayList<>();
            JSONArray optJSONArray2 = jSONObject.optJSONArray(Decryptor.decrypt2(new byte[]{

            }, 93));
            if (optJSONArray2 != null) {
                for (int i4 = 0; i4 < optJSONArray2.length(); i4++) {
                    adBatchInfo.names.add((String) optJSONArray2.opt(i4));
                }
            }
            adBatchInfo.extras = new ArrayList<>();
            JSONArray optJSONArray3 = jSONObject.optJSONArray(Decryptor.decrypt2(new byte[]{

            }, 17));
            if (optJSONArray3 != null) {
                for (int i5 = 0; i5 < optJSONArray3.length(); i5++) {
                    adBatchInfo.extras.add((String) optJSONArray3.opt(i5));
                }
            }
        }
    }

    private static JSONObject buildAdBatchJson(com.kwad.sdk.trace.reflect.AdBatchInfo adBatchInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A batchCount of 0 is left out, and on parse optInt falls back to 0, so a count of 0
        // still round-trips.
        if (adBatchInfo.batchCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

            }, 13), adBatchInfo.batchCount);
        }
        // Unlike batchCount, the three lists and reflectInfo are written with no null or empty
        // check.
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

        }, 38), adBatchInfo.adIds);
        JsonUtils.putModel(jSONObject, Decryptor.decrypt2(new byte[]{

        }, 130), adBatchInfo.reflectInfo);
        JsonUtils.putValue(jSONObject, StringDecoder.decrypt2(new byte[]{

        }, 134), adBatchInfo.names);
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{

        }, 249), adBatchInfo.extras);
        return jSONObject;
    }
}
