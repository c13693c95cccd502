/*
 * Converts the neo-scan aggregation scene settings between the model object and a JSONObject in
 * both directions. The public overrides cast the generic JsonModel to the concrete scene-info type
 * and hand off to the private static helpers; a model of any other type throws ClassCastException.
 * Reading uses opt* getters, so absent keys fall back to false or 0. Writing omits false and 0
 * values, so a model left at its defaults serializes to an empty object and reads back the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class NeoScanSceneInfoParser implements JsonConverter {

    private static void parseJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was rather than resetting it, so a reused model
        // keeps its earlier values.
        if (jSONObject == null) {
            return;
        }
        // Each key text comes from a decoder call at read time; a key missing from the input gives
        // false for booleans and 0 for ints.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 14));
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringDecoder.decrypt(new byte[]{}, 116));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 246));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 153));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(StringDecoder.decrypt(new byte[]{}, 11));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(Decryptor.decrypt2(new byte[]{}, 219));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        // With no target supplied a fresh object is built; otherwise fields are added to the
        // caller's object, and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written: false is also what optBoolean yields for an absent key, so
        // skipping it loses nothing on a round trip.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 91), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        // Example: a neoCountDownTime of 5 is written, while 0 is left out and later reads back as
        // 0 through optInt.
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 208), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 15), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decrypt(new byte[]{}, 191), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 186), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 142), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }

    /**
     * Entry point from the generic converter contract; the cast picks the typed overload below.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }
}
