/*
 * Converts one material feature of an ad to and from JSON. The fields include type, media URLs, a
 * photo id, video size and duration, like and comment counts, source and a rule id. The reader
 * sets every field: numbers use optInt or optLong to match their Java type and default to 0, and
 * strings default to empty. The writer emits only non-zero numbers and non-empty strings, so
 * reading an object it wrote returns the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link AdInfo.AdMaterialInfo.MaterialFeature} as JSON; zero and empty values are left out when writing. */
public final class MaterialFeatureParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for a model of any other type.
        parseFromJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jSONObject);
    }

    private static void parseFromJson(
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        // A null object leaves the feature untouched. An empty object resets every field to its
        // default.
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value yields 0, which the writer also treats as absent.
        materialFeature.featureType =
                jSONObject.optInt(StringDecoder.decode(new byte[] {}, 127));
        materialFeature.materialUrl =
                jSONObject.optString(StringDecoder.decode(new byte[] {}, 28));
        // optString returns "null" for a JSON null. Each string field here is mapped back to
        // empty, so callers see "" rather than that text.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId is read as a long and needs no null mapping, since a JSON null just gives 0.
        materialFeature.photoId = jSONObject.optLong(Decryptor.decrypt2(new byte[] {}, 12));
        materialFeature.coverUrl = jSONObject.optString(StringDecoder.decode(new byte[] {}, 105));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration =
                jSONObject.optInt(StringDecoder.decode(new byte[] {}, 27));
        materialFeature.firstFrame =
                jSONObject.optString(StringDecoder.decode(new byte[] {}, 149));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl =
                jSONObject.optString(StringDecoder.decode(new byte[] {}, 64));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl =
                jSONObject.optString(StringDecoder.decode(new byte[] {}, 92));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read separately, so an object holding only one of them leaves the
        // other at 0.
        materialFeature.videoWidth = jSONObject.optInt(StringDecoder.decode(new byte[] {}, 132));
        materialFeature.videoHeight =
                jSONObject.optInt(Decryptor.decrypt2(new byte[] {}, 235));
        // Both counts use optLong, so values beyond the int range are kept intact.
        materialFeature.likeCount =
                jSONObject.optLong(Decryptor.decrypt2(new byte[] {}, 201));
        materialFeature.commentCount =
                jSONObject.optLong(StringDecoder.decode(new byte[] {}, 98));
        materialFeature.source = jSONObject.optInt(Decryptor.decrypt2(new byte[] {}, 218));
        // ruleId is held as text, so it gets the same null-to-empty step as the URL fields.
        materialFeature.ruleId = jSONObject.optString(Decryptor.decrypt2(new byte[] {}, 126));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject buildJson(
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jSONObject) {
        // Callers may pass null to get a new object, or pass an existing one to have these keys
        // added to it and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The zero test matches the reader's default, so an unset type adds no key.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    Decryptor.decrypt2(new byte[] {}, 3),
                    materialFeature.featureType);
        }
        // Strings are written only when neither null nor empty. As an example, a feature whose
        // only set field is coverUrl produces an object with that single key.
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    Decryptor.decrypt2(new byte[] {}, 4),
                    materialFeature.materialUrl);
        }
        // photoId is a long, so the comparison with 0 covers its full range.
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    Decryptor.decrypt2(new byte[] {}, 250),
                    materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject, Decryptor.decrypt2(new byte[] {}, 23), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 172),
                    materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 53),
                    materialFeature.firstFrame);
        }
        // This test is split over two lines but follows the same null-or-empty rule as the other
        // strings.
        if (materialFeature.blurBackgroundUrl != null
                && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 108),
                    materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 95),
                    materialFeature.webpCoverUrl);
        }
        // Width and height are skipped independently, so a feature with width 720 and height 0
        // writes only the width.
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 35),
                    materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    Decryptor.decrypt2(new byte[] {}, 42),
                    materialFeature.videoHeight);
        }
        // Like and comment counts of 0 are omitted, because the reader turns a missing key back
        // into 0.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 33),
                    materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 164),
                    materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[] {}, 77),
                    materialFeature.source);
        }
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    Decryptor.decrypt2(new byte[] {}, 97),
                    materialFeature.ruleId);
        }
        // The same object that was passed in, or the one created above, is returned with the added
        // keys.
        return jSONObject;
    }
}
